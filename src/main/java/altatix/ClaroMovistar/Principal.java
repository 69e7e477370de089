/*
 * Principal is the main menu screen: a list of four options that opens the company-identification
 * screen, the prefix list for each of two types, or the system contact picker. When a picked
 * contact has phone numbers, onActivityResult rebuilds the static prefij string from the "cl@r0"
 * and "m0vyst@r" preference files through cargarPrefijos, then opens contactsList with the
 * contact's name. tipoDeCompanya reads that same static string, so its stored-prefix step sees
 * only the lists loaded by the latest contact pick in this process; until a pick happens, the
 * string is empty and that step finds nothing. The back key ends the whole process, which also
 * resets prefij.
 */
package altatix.ClaroMovistar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Principal extends Activity {
	
	/**
	 * Request code for the contact picker. onActivityResult only handles this value, so a result
	 * for any other request code passes through its switch with no effect.
	 */
	protected  static final int PICK_CONTACT = 1234;
	/**
	 * Shared by all instances and filled by cargarPrefijos as "prefix`type`" pairs. For example,
	 * count 2 with values "880" and "881" under cl@r0 gives "880`cl@r0`881`cl@r0`". It is emptied
	 * before each contact's lookup, so it holds the lists as they are stored then.
	 */
	private static String prefij = "";
	/**
	 * These labels are both the text of the menu and the keys the click handler matches, since
	 * each branch compares the clicked item's string with one of them ignoring case. Renaming an
	 * entry here means changing the matching comparison too, or the item will do nothing when
	 * tapped.
	 */
	private String[] opciones = {"Identificar compañía", "Agenda telefónica", "Prefijos Cl@r0", "Prefijos M0vyst@r"};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRetorno;
		// The back key finishes this activity and then kills the process, returning true so the
		// default back handling does not also run. Killing the process clears the static prefij,
		// so the next launch starts with an empty stored-prefix string.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			   
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
            bRetorno = true;
	    } else {
	    	// Keys other than back keep their default behaviour.
	    	bRetorno = super.onKeyDown(keyCode, event);
	    }
		return bRetorno;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, because both views are
		// looked up in R.layout.principal.
		setContentView(R.layout.principal);		
		
		ListView objListView = findViewById(R.id.listView1);
		
		CustomAdapter adapter = new CustomAdapter(this, opciones, R.drawable.icon);
		
		// The four checks are separate ifs rather than an else chain. Because the labels are all
		// different, a click matches at most one of them.
		objListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				Intent objI;
				
				if(parent.getItemAtPosition(position).toString().equalsIgnoreCase("Identificar compañía")){
					objI = new Intent(Principal.this, identificarCompanya.class);
					startActivity(objI);
				}
				
				if(parent.getItemAtPosition(position).toString().equalsIgnoreCase("Agenda telefónica")){
					
					// Opens the system contact chooser. The chosen contact comes back to
					// onActivityResult under PICK_CONTACT as a content URI for that contact's row.
					Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
					startActivityForResult(intent, PICK_CONTACT);
				}
				
				if(parent.getItemAtPosition(position).toString().equalsIgnoreCase("Prefijos Cl@r0")){				
					
					objI = new Intent(Principal.this, prefijos.class);
					// With CLEAR_TOP, an existing prefijos instance in the task has the activities
					// above it cleared. This keeps repeated menu taps from stacking copies of the
					// screen, and the "tipo" extra below still reaches the instance that ends up
					// on top.
					objI.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// "cl@r0" is the same lower-case string that cargarPrefijos uses as its
					// preference file name for this type; "m0vyst@r" below matches the same way.
					objI.putExtra("tipo", "cl@r0");
					startActivity(objI);
				}
				
				if(parent.getItemAtPosition(position).toString().equalsIgnoreCase("Prefijos M0vyst@r")){
					objI = new Intent(Principal.this, prefijos.class);
					objI.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
					objI.putExtra("tipo", "m0vyst@r");
					startActivity(objI);
				}
			}			
		});		
		objListView.setAdapter(adapter);		
		
		AdView adView = this.findViewById(R.id.adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		// The banner starts loading as soon as the layout is created. The AdView must exist in
		// R.layout.principal, or findViewById returns null and loadAd throws.
		adView.loadAd(adRequest);
	}
	
	@Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {

	    super.onActivityResult(reqCode, resultCode, data);

	    Cursor c;
	    Intent objI;

	    switch (reqCode) {
	       case (PICK_CONTACT) :
	          // A cancelled pick gives a result other than RESULT_OK and is ignored, so data is
	          // only read when a contact was actually chosen.
	          if (resultCode == Activity.RESULT_OK) {

	             Uri contactData = data.getData();	             
	             
	             // A null projection queries every column of the chosen contact's row, which
	             // includes HAS_PHONE_NUMBER and DISPLAY_NAME.
	             c =  getContentResolver().query(contactData, null, null, null, null);
	             
	             if (c.getCount() > 0) {
	                 if (c.moveToFirst()) {
	                	 // HAS_PHONE_NUMBER is read as a string and parsed. Only a value above
	                	 // zero opens the number list; otherwise the toast explains that the
	                	 // contact has no numbers.
	                	 if (Integer.parseInt(c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
	                		 
	                		 // The shared string is cleared before reloading so each pick does not
	                		 // append a second copy of every pair. Cl@r0 is loaded before
	                		 // M0vyst@r. If one prefix appears in both lists, the loop in
	                		 // tipoDeCompanya meets the Cl@r0 pair first and returns "cl@r0".
	                		 prefij = "";
	                		 cargarPrefijos("Cl@r0".trim().toLowerCase());
	                		 cargarPrefijos("M0vyst@r".trim().toLowerCase());
	                		 
	                		 // Only the display name is passed on in "strName"; the number list is
	                		 // opened with that name, not with the contact URI.
	                		 String strNomCont = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
	                		 objI = new Intent(Principal.this, contactsList.class);
							 objI.putExtra("strName", strNomCont);
							 startActivity(objI);
	                	 }else{
	                		 Toast.makeText(getApplicationContext(), "No hay números de teléfonos encontrados para este contacto", Toast.LENGTH_LONG).show();
	                	 }
	                 }
	             }	             
	             // The cursor is closed after every path through the checks above, including a
	             // query that returned no rows.
	             c.close();
	          }	
	          break;
	    }
	}
	
	/**
	 * Appends one "prefix`type`" pair to prefij for each stored value_0 … value_{count-1} in the
	 * preference file named strTipPref. With no "count" key the loop runs zero times and nothing
	 * is added. A missing value_i adds an empty prefix, for example "`cl@r0`", which a
	 * three-character prefix never equals.
	 */
	private void cargarPrefijos(String strTipPref) {
				
	    //Configuración para obtener información acerca de los prefijos des operadoras, desde el archivo de configuración.
		SharedPreferences pref = this.getSharedPreferences(strTipPref, Activity.MODE_PRIVATE);
		
		if(pref != null){
        	int cantValues = pref.getInt("count", 0);
        	
			for (int i = 0; i < cantValues; i++) {
				// Keys are built as "value_" plus the index, so count 3 reads value_0, value_1 and
				// value_2.
				prefij += pref.getString("value_" + String.valueOf(i), "");
				prefij += "`";
				prefij += strTipPref;
				prefij += "`";
        	}        	
        }		
	}
	
	//Método para verificar si un string contiene solo números.
	protected static boolean contieneSoloNumeros(String strCadena){
		
		// The result starts as true and is only cleared by a non-digit. An empty string therefore
		// returns true, because the loop body never runs.
		boolean bRetorno = true;
		
		for (int i = 0; i < strCadena.length(); i++) {
		    // Character.isDigit accepts any Unicode decimal digit, not only 0–9. A leading '+' or
		    // any space makes the result false; "+50588887777" gives false.
		    if(!Character.isDigit(strCadena.toCharArray()[i])){
		    	bRetorno = false;
		        break;
		    }
		}
		
		return bRetorno;
	}
	
	
	//Método para verificar que compañía se ajusta mas con el número de destino.
	protected static String tipoDeCompanya(String numeroTelefonico){
		// Classifies a number by its first three digits, after dropping a leading 505 or +505. With
		// fewer than three characters left, as for "+50512", the number is "No identificado".
		// Results are checked in this order: stored prefixes, the M0vyst@r table, the Cl@r0 table,
		// Managua, then zone names.
		String companiya;
		// A stored number may be written as "(505) 8888-7777" or "+505 8888 7777"; without its
		// spaces, dashes and parentheses, its digits are read in order.
		numeroTelefonico = numeroTelefonico.replaceAll("[ ()-]", "");
						
		// "50588887777" becomes "88887777", and "+50588887777" becomes the same value through the
		// else branch. The plain "505" test runs first and never matches a string starting with
		// "+". A local number that happens to begin with 505 also loses those three digits, for
		// example "5051234" becomes "1234".
		if(numeroTelefonico.startsWith("505"))
			numeroTelefonico = numeroTelefonico.substring(3, numeroTelefonico.length());
		else if (numeroTelefonico.startsWith("+505"))
			numeroTelefonico = numeroTelefonico.substring(4, numeroTelefonico.length());
		if (numeroTelefonico.length() < 3)
			return "No identificado";

		//Prefijos cargados desde la configuración: pares prefijo`compañía`.
		if (prefij.contains(numeroTelefonico.substring(0, 3).trim())){
						
			// contains is only a quick substring test over the whole string, and it can match
			// across a pair boundary or inside a type name. The loop then needs an exact element
			// match. If it finds none, control falls through to the fixed tables.
			String[] partes = prefij.split("\\`");
			
			// Splitting on the backtick gives elements that alternate between prefix and type. For
			// example, "880`cl@r0`881`m0vyst@r`" splits into [880, cl@r0, 881, m0vyst@r].
			for (int i = 0; i < partes.length; i++){
				// Type entries such as "cl@r0" are five characters, so they cannot equal the
				// three-character prefix. A match therefore lands on a prefix element, and that
				// element is always followed by its type.
				if (partes[i].equalsIgnoreCase(numeroTelefonico.substring(0, 3).trim())){
					// The type comes back exactly as it was stored, in lower case. A stored "881"
					// gives "m0vyst@r", while the fixed table below gives "M0vyst@r" for the same
					// prefix. Callers comparing results need to ignore case.
					return partes[i+1];
				}
				else
					continue;				
			}
		}
		
		//M0vyst@r - Prefijos controlados.
		if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("750") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("751")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("752") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("753")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("754") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("760")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("761") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("762")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("763") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("764")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("765") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("766")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("767") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("768")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("769") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("775")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("776") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("777")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("778") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("779")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("770") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("771")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("772") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("773")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("774") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("780")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("781") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("782")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("783") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("784")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("785") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("786")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("787") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("788")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("789") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("810") 
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("811") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("812")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("813") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("814")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("815") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("816")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("817") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("818")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("819") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("824")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("825") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("826")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("827") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("828")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("829") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("832")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("837") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("838")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("839") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("845")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("846") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("847")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("848") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("855")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("856") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("857")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("858") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("859")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("867") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("868")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("875") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("876")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("877") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("878") 
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("879") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("880")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("881") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("886")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("887") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("888")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("889") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("895")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("896") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("897")
				|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("898") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("899")
				)           
			companiya = "M0vyst@r";
		//Cl@r0 - Prefijos controlados.
		else{
			// This is only reached when the prefix is not in the M0vyst@r table. Once the Cl@r0
			// and Managua checks have set a value, the zone checks below run anyway. A matching
			// zone prefix such as "231" replaces "No identificado" with the zone's town list.
			if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("550") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("570")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("571") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("572")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("573") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("574")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("575") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("576")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("577") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("578")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("579") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("580")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("581") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("582")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("583") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("584")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("585") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("586")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("587") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("588")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("589") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("820")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("821") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("822")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("823") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("833")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("835") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("836")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("840") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("841")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("842") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("843")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("844") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("849")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("850") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("851")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("852") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("853")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("854") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("860") 
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("861") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("862")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("863") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("864")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("865") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("866")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("869") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("870")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("871") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("872")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("873") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("874")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("882") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("883")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("884") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("885")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("890") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("891")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("892") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("893")
					|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("894") 
					)
			 companiya = "Cl@r0";
			else//Prefijos de MANAGUA.
				if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("222") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("223")
						|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("224") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("225")
						|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("226") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("227") 
						|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("228") || numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("229")
						)
					 companiya = "Managua";
			//Prefijos que no están asignado para esta compañía ni para las otras	  
				else
					companiya = "No identificado";
			//Prefijos de las diferentes zonas.
			if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("231"))
				companiya = "El Sauce, La Paz Centro, León, Malpaisillo, Nagarote, Poneloya, Puerto Sandino, Telica";
			else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("234"))
				companiya = "Chichigalpa, Chinandega, Corinto, El Viejo, Somotillo";
			else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("235"))
				companiya = "Chinandega";
				else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("251"))
					companiya = "Acoyapa, Chontales, El Rama, Juigalpa, La Libertad, Muelle de los Bueyes, Santo Tomás, Villa Sandino La Gateada";
			else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("252"))
				companiya = "La Concepción, Masatepe Nandasmo, Masaya";
			else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("253"))
				companiya = "Carazo, Diriamba, Jinotepe, San Marcos";
			else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("254"))
				companiya = "Boaco, Camoapa";
			else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("255"))
				companiya = "Catarina, Niquinohomo, Diria, Diriomo, Granada";
			else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("256"))
				companiya = "Moyogalpa, Nandaime, Rivas, San Juan del Sur, Sapoa, Peñas Blancas";
				else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("257"))
					companiya = "Corn Island, Nueva Guinea, El Bluff, RAAS";
			else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("258"))
				companiya = "Rio San Juan, San Carlos";
				else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("271"))
					companiya = "Condega, Estelí, La Trinidad, Pueblo Nuevo, Limay";
			else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("272"))
				companiya = "Madriz, Somoto";
			else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("273"))
				companiya = "El Jicaro, Quilali, Jalapa, Nueva Segovia, Ocotal";
				else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("277"))
					companiya = "Ciudad Dario, Terrabona, La Dalia, Matagalpa, Muy Muy, Rio Blanco, San Isidro, Sebaco, Chaguitillo";
			else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("278"))
				companiya = "Jinotega, San Rafael del Norte, Yali";
			else if(numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("279"))
				companiya = "Puerto Cabezas, RAAN, Triangulo Minero";
		}
			
		// companiya is assigned on every path: once in the M0vyst@r branch, or in the else branch
		// by the Cl@r0/Managua/"No identificado" chain, which a zone match may then overwrite. For
		// example, "2311-2222" becomes "23112222", misses every list and table above, and returns
		// the León-area town list.
		return companiya;		
	}		
}
