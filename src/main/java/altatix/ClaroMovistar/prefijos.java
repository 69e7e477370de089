/*
 * Edits a list of three-digit strings stored in a SharedPreferences file named by the "tipo"
 * intent extra. onStart reloads the list into the adapter behind a multiple-choice ListView, and
 * onPause writes it back, so the file carries the list between visits. A typed entry is rejected
 * if it matches a built-in array, the current list, or anything saved under the other name;
 * otherwise it is inserted in sorted order. Ticked rows can be removed, the "all" checkbox follows
 * whether every row is ticked, and Back returns to Principal.
 */
package altatix.ClaroMovistar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

public class prefijos extends Activity {
	
	/**
	 * Receives new entries; onCreate may prefill it from the "number" extra, and onResume focuses
	 * it and forces the keyboard open.
	 */
	private EditText edit = null;
	private CheckBox cbAll = null;
	private ListView lvprefijos = null;
	/**
	 * The adapter wraps this same object, so adapter.remove and list.add both change what
	 * savePreferences writes by index.
	 */
	private ArrayList<String> list = null;
	private ArrayAdapter<String> adapter = null;

	@Override
	protected void onPause() {		 
		super.onPause();
		// Saving here pairs with restorePreferences in onStart, so each return to the screen
		// rebuilds the rows from what was last written.
		savePreferences();
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 	   
		// Hides the keyboard that onResume forced open with SHOW_FORCED, which would otherwise
		// stay up after leaving.
		imm.hideSoftInputFromWindow(edit.getWindowToken(), 0); 
	}
	
	@Override
	protected void onStart() {
		super.onStart();	
		// Runs before onResume, so the rows are reloaded from storage before the screen takes
		// focus.
		restorePreferences();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		edit.requestFocus();
		
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}
	
	@Override   
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean bRetorno = false;
		
		//regresar a pantalla principal
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		   // CLEAR_TOP reuses an existing Principal and drops the activities above it; returning
		   // true keeps the default Back handling from also running.
		   Intent objI = new Intent(prefijos.this, Principal.class);
		   objI.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    
		   startActivity(objI);
		    
		   bRetorno=true;
		} else  bRetorno=super.onKeyDown(keyCode, event);		
		
		return bRetorno;		    
	}
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prefijos);
        
        // "tipo" both labels the title and names the preferences file used by every load and save
        // here.
        setTitle(getTitle() + " " + getIntent().getStringExtra("tipo"));
        
        list = new ArrayList<String>();
        adapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_multiple_choice, list);
                 
        edit = this.findViewById(R.id.txtPrefijos);
        
        cbAll = this.findViewById(R.id.cbAll);    
        
        lvprefijos = this.findViewById(R.id.lvPrefijos);
        // After each tap the row's tick has changed, so the "all" box is recomputed from the full
        // tick state.
        lvprefijos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	      	 @Override
	      	 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		      		//marcar "todos" solo si todos los elementos estan marcados
	      			if (todosChequeados()){
	      				cbAll.setChecked(true);
		      		} else {
		      			cbAll.setChecked(false);
		      		}
	      	 }
        });
        
        lvprefijos.setAdapter(adapter);
        
        // Tests for any extras, not for "number" itself; a missing "number" passes null to
        // setText.
        if ((getIntent().getExtras() != null)){
			edit.setText(getIntent().getStringExtra("number"));
        }
        
        AdView adView = this.findViewById(R.id.adView);        
        AdRequest adRequest = new AdRequest.Builder().build();		
		adView.loadAd(adRequest);
    }
    
    /**
     * True only for a non-empty list with every position ticked: it walks from the last row down
     * and sets true only on reaching row 0 with no gap. Example: three rows with 2 and 1 ticked
     * but not 0 checks 2, then 1, then breaks at 0 with false. An empty list returns false.
     */
    private boolean todosChequeados(){
    	SparseBooleanArray checked = lvprefijos.getCheckedItemPositions();
    	int itemCount = lvprefijos.getCount();
    	boolean bRetorno = false;
    	
    	if (itemCount != 0){
    		for(int i = itemCount-1; i >= 0; i--) {
        		// SparseBooleanArray.get gives false for positions never ticked.
        		if (!checked.get(i)){
        			bRetorno=false; 
        			break;
        		}
        		
        		if (i==0)
        			bRetorno=true;
        	}
    	}
    	
    	return bRetorno;
    }
    
    private void savePreferences(){    	
    	// Writes "count" plus one "value_i" key per row; keys past a smaller new count stay in the
    	// file but are never read, because restorePreferences stops at "count".
    	SharedPreferences pref = getSharedPreferences(getIntent().getStringExtra("tipo"), Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit();
    	
    	editor.putInt("count", lvprefijos.getCount());
        
    	for(int i = 0; i  < lvprefijos.getCount(); i++) {
    		editor.putString("value_" + String.valueOf(i), list.get(i).trim());
    	}
    	
    	editor.commit();
    }
    
    private void restorePreferences(){
    	// Rebuilds the list in place from "count" and value_0 up to value_(count-1); with no saved
    	// "count" the loop runs zero times and the list ends empty.
    	SharedPreferences pref = getSharedPreferences(getIntent().getStringExtra("tipo"), Context.MODE_PRIVATE);
    	String strValue = "";
    	int cantValues = 0;
    	
    	if (pref != null) {
    		//obtener la cantidad de elementos a cargar
    		cantValues = pref.getInt("count", 0);
    		
    		list.clear();
    		for (int i = 0; i < cantValues; i++){
    			strValue = pref.getString("value_"+String.valueOf(i), "");				
				list.add(strValue);
    		}
    		
    		// Needed because the list was changed directly, not through the adapter.
    		adapter.notifyDataSetChanged();
    		
        } else {
        	return;
        }  	
    }
    
    /**
     * Joins every entry saved under the other name into one string, each followed by a backtick;
     * entries 811 and 812 give "811`812`". The argument is matched against the first literal
     * lowercased, and any other value selects that first literal's file.
     */
    private String cargarOtraCompanya(String strCompa){
    	SharedPreferences prefAux = null;    	
    	String strValue = "";
    	int cantValues = 0;
    	
    	//cargar las preferencias de la otra companya
    	if (strCompa.equalsIgnoreCase("Cl@r0".trim().toLowerCase()))
    		prefAux = getSharedPreferences("M0vyst@r".trim().toLowerCase(), Context.MODE_PRIVATE);
    	else 
    		prefAux = getSharedPreferences("Cl@r0".trim().toLowerCase(), Context.MODE_PRIVATE);
    	
    	if (prefAux == null) 
    		return "";
    	else {
    		//obtener la cantidad de elementos a cargar
    		cantValues = prefAux.getInt("count", 0);
    		
    		for (int i = 0; i < cantValues; i++){
    			strValue = strValue + prefAux.getString("value_"+String.valueOf(i), "");
    			strValue = strValue + "`";
    		}
    	}
    	
    	return strValue;
    }
    
    /**
     * Accepts only trimmed text of exactly three characters; the length test does not check for
     * digits. In order it rejects a match in the three built-in arrays, a case-insensitive match
     * in the current list, and any occurrence inside the other name's joined string. Each
     * rejection shows its own dialog and returns before the list changes.
     */
    public void btnAgregar_onClick(View v){
    	//verificar que el valor tenga 3 digitos
    	if (edit.getText().toString().trim().length() == 3){
    		//claro
    		String claro[] = {"550", "570", "571", "572", "573", "574", "575", "576", "577", "578", "579", "580", "581", "582", "583", "584", "585", "586", "587", "588", "589", "820", "821", "822", "823", "833", "835", "836", "840", "841", "842", "843", "844", "849", "850", "851", "852", "853", "854", "860", "861", "862", "863", "864", "865", "866", "869", "870", "871", "872", "873", "874", "882", "883", "884", "885", "890", "891", "892", "893", "894"};
    		//movistar
    		String movistar[] = {"750", "751", "752", "753", "754", "760", "761", "762", "763", "764", "765", "766", "767", "768", "769", "770", "771", "772", "773", "774", "775", "776", "777", "778", "779", "780", "781", "782", "783", "784", "785", "786", "787", "788", "789", "810", "811", "812", "813", "814", "815", "816", "817", "818", "819", "824", "825", "826", "827", "828", "829", "832", "837", "838", "839", "845", "846", "847", "848", "855", "856", "857", "858", "859", "867", "868", "875", "876", "877", "878", "879", "880", "881", "886", "887", "888", "889", "895", "896", "897", "898", "899"};
    		//fijos
    		String fijos[] = {"222","223", "224", "225", "226", "227", "228", "229", "231", "234", "235", "251", "252", "253", "254", "255", "256", "257", "258", "271", "272", "273", "277", "278", "279"};
    		
    		// The three built-in arrays are scanned one after another with the same check; any hit
    		// ends the method.
    		for(int w = 0; w < claro.length; w++){
    			// evitar agregar prefijos claro en la lista
    			if (edit.getText().toString().trim().equalsIgnoreCase(claro[w])){
    				//mostrar mensaje de error   				
        			dialogsMenuItem obj = new dialogsMenuItem(prefijos.this);
    				obj.showDialog("Advertencia", "El valor ya ha sido previamente agregado", "Aceptar");
        			
    				return;
    			}
    		}
    		
    		for(int x = 0; x < movistar.length; x++){
    			// evitar agregar prefijos movistar en la lista
    			if (edit.getText().toString().trim().equalsIgnoreCase(movistar[x])){
    				//mostrar mensaje de error   				
        			dialogsMenuItem obj = new dialogsMenuItem(prefijos.this);
    				obj.showDialog("Advertencia", "El valor ya ha sido previamente agregado", "Aceptar");
        			
    				return;
    			}
    		}
    		
    		for(int y = 0; y < fijos.length; y++){
    			// evitar agregar prefijos fijos en la lista
    			if (edit.getText().toString().trim().equalsIgnoreCase(fijos[y])){
    				//mostrar mensaje de error   				
        			dialogsMenuItem obj = new dialogsMenuItem(prefijos.this);
    				obj.showDialog("Advertencia", "El valor ya ha sido previamente agregado", "Aceptar");
        			
    				return;
    			}
    		}
    		
    		//verificar si ya se encuentra el valor dentro de la lista
    		for(int i = 0; i < lvprefijos.getCount(); i++){    			
    			// Both sides are trimmed, so stored values with stray spaces still count as
    			// duplicates.
    			if (edit.getText().toString().trim().equalsIgnoreCase(list.get(i).trim())){
    				//mostrar mensaje de error   				
        			dialogsMenuItem obj = new dialogsMenuItem(prefijos.this);
    				obj.showDialog("Advertencia", "El valor ya existe", "Aceptar");
    				return;
    			} 			
    		}
    		
    		//cargar a partir de la otra companyia de preferencias y verificar si el valor se encuentra dentro
			if (cargarOtraCompanya(getIntent().getStringExtra("tipo")).contains(edit.getText().toString().trim())){
				//mostrar mensaje de error   				
    			dialogsMenuItem obj = new dialogsMenuItem(prefijos.this);
				obj.showDialog("Advertencia", "El valor ya existe en otra compañía", "Aceptar");
				return;
			}
    		
    		// Sorting compares strings, which matches numeric order for equal-length digit
    		// strings: adding 812 to [811, 813] gives [811, 812, 813] with the new entry at index
    		// 1.
    		list.add(edit.getText().toString().trim());
	    	Collections.sort(list);
	    	// Ticks are kept by position, so those from the new row on move down one with their
	    	// values; the new row is not ticked, so neither is "all".
	    	int nueva = list.indexOf(edit.getText().toString().trim());
	    	// Example: with 811 and 813 both ticked and 812 placed at 1, i=2 copies the tick from
	    	// 1 to 2, then position 1 is cleared, so 811 and 813 stay ticked.
	    	for (int i = list.size() - 1; i > nueva; i--)
	    		lvprefijos.setItemChecked(i, lvprefijos.isItemChecked(i - 1));
	    	lvprefijos.setItemChecked(nueva, false);
	    	cbAll.setChecked(false);
	    	
	    	//resetear la caja de texto
		    edit.setText("");
	    	
	    	// Refreshes the rows after the text box is cleared; the new entry is already in the
	    	// list.
	    	adapter.notifyDataSetChanged();
    	} else {
    		//mostrar mensaje
    		dialogsMenuItem obj = new dialogsMenuItem(this);
    		obj.showDialog("Advertencia", "Ingrese un valor válido de 3 dígitos", "Aceptar");
    	}
    }
    
    /**
     * The checkbox toggles itself before this runs, so isChecked is the new state and every row is
     * set to match it. With no rows the box is forced back off and a dialog asks for an entry.
     */
    public void cbAll_onClick(View v){
    	int itemCount = lvprefijos.getCount();
    	
    	if (itemCount != 0){
	    	if(cbAll.isChecked()) {
	    		//se tilda todos los checkbox's
	    		for(int i = itemCount-1; i >= 0; i--) {
	    			lvprefijos.setItemChecked(i, true);
	            }
	    		
	    		cbAll.setChecked(true);
	    	} else {
	    		//se desmarcan todos los checkbox's
	    		for(int i = itemCount-1; i >= 0; i--) {
	    			lvprefijos.setItemChecked(i, false);
	            }
	    		
	    		cbAll.setChecked(false);
	    	}
    	} else {
    		cbAll.setChecked(false);
    		
    		//mostrar mensaje
			dialogsMenuItem obj = new dialogsMenuItem(this);
    		obj.showDialog("Advertencia", "Lista vacía. Ingrese un valor válido de 3 dígitos", "Aceptar");
    	}
    }
    
    /**
     * Removes each ticked row, going from the highest position down. adapter.remove deletes by
     * value, so the first string equal to the trimmed row text is removed.
     */
    public void btnEliminar_onClick(View v){
    	SparseBooleanArray checked = lvprefijos.getCheckedItemPositions();
    	int itemCount = lvprefijos.getCount();
    	
    	// indexOfValue(true) finds at least one ticked position; otherwise nothing is removed and
    	// a dialog is shown.
    	if(checked.indexOfValue(true) != -1) {
	        for(int i = itemCount-1; i >= 0; i--) {
	            if(checked.get(i)) {
	            	adapter.remove(list.get(i).trim());
	            }
	        }
	        
	        // After removal the positions refer to different rows, so the old ticks are cleared
	        // before the adapter refreshes.
	        checked.clear();
	        adapter.notifyDataSetChanged();
	        
	        if (todosChequeados()){
	        	cbAll.setChecked(true);
	        } else {
	        	cbAll.setChecked(false);
	        }
	        
	    } else {
	    	//mostrar mensaje
			dialogsMenuItem obj = new dialogsMenuItem(this);
    		obj.showDialog("Advertencia", "Seleecione un elemento para eliminarlo", "Aceptar");
	    }
    }
}
