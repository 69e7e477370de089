/*
 * Takes a phone number typed into a field, strips a leading 505 or +505 country code, checks that
 * what remains is at least three digits, and opens the contact list screen with it. On each
 * accepted click, the static prefij string is rebuilt from two SharedPreferences files, one for
 * each type name. That lets tipoDeCompanya map a number's first three digits to a type in this
 * order: stored pairs first, then fixed prefix lists for "M0vyst@r" and "Cl@r0", then 2xx prefixes
 * mapped to place names, and "No identificado" otherwise. The screen clears and focuses the field
 * on every resume, hides the keyboard on pause, and requests a banner ad once at creation.
 */
package altatix.ClaroMovistar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Activity shown with R.layout.dialer. Its static prefij is shared with every caller of
 * tipoDeCompanya, so stored prefixes take part in that lookup only after a valid click on this
 * screen has loaded them.
 */
public class identificarCompanya extends Activity{

	/**
	 * Holds pairs in the form value`type`value`type`. It is static so the static tipoDeCompanya
	 * reads what cargarPrefijos appended. Each valid click empties it and loads the stored lists
	 * again, so a prefix removed or moved since is not found under its old name.
	 */
	private static String prefij = "";
	private Button dialBtn = null;
	/**
	 * Holds the typed number. quitarCodigoQuinientosCinco writes the stripped number back into
	 * this field, so later reads in the click handler see the number without its country code.
	 */
	private EditText numTxt = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// The layout must be set before the findViewById calls below, because they search the
		// views it creates.
		setContentView(R.layout.dialer);
		dialBtn = findViewById(R.id.button1);
		numTxt = findViewById(R.id.editText1);
		
		// Validation runs in two stages around the country-code removal. Trace for "+50588123456":
		// length 12 passes the first check, the field becomes "88123456", which is all digits, so
		// the prefixes reload and "88123456" is sent on. An empty field makes the click do nothing
		// and show no message.
		dialBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//Si no viene vacio el txt y luego se comprueba si tiene mas de 2 caracteres
				if((numTxt != null)&&(numTxt.getText().length() != 0)) {
					//Si son menos de 3 digitos, muestra el mensaje
					if((numTxt != null)&&(numTxt.getText().length() < 3)) {
				        // Fewer than three characters, counted before any trimming or country-code
				        // removal, gets the same error dialog as a bad format.
				        dialogsMenuItem mensaje = new dialogsMenuItem(identificarCompanya.this);
				        mensaje.showDialog("Error", "El valor ingresado no tiene el formato correcto", "Aceptar");
					} else {
						// The length check above runs before the country code is removed, so the
						// check below asks again for three digits after it: "505" and "50512" fail.
						quitarCodigoQuinientosCinco();
						//comprueba que contenga hasta el final solo numeros
						if ((numTxt != null)&&(!contieneSoloNumeros(numTxt.getText().toString()) || numTxt.getText().length() < 3)) {
					        // Reached when the stripped text holds a non-digit, such as "88-12" or
					        // an inner space, or has fewer than three characters left.
					        dialogsMenuItem mensaje = new dialogsMenuItem(identificarCompanya.this);
					        mensaje.showDialog("Error", "El valor ingresado no tiene el formato correcto", "Aceptar");						
						} else {
							// Emptying first stops pairs from earlier clicks from piling up, since
							// cargarPrefijos only appends.
							prefij = "";
							// Type names are lower-cased before use, so the preference file names
							// and the type names written into prefij are "cl@r0" and "m0vyst@r",
							// while the fixed lists in tipoDeCompanya return the mixed-case forms.
							// The "cl@r0" file loads first, so if one value is stored under both
							// types, the lookup meets its "cl@r0" pair first.
							cargarPrefijos("Cl@r0".trim().toLowerCase());
							cargarPrefijos("M0vyst@r".trim().toLowerCase());
							
							// prefij has already been rebuilt at this point, before the next
							// screen starts.
							Intent objI = new Intent(identificarCompanya.this, contactsList.class);  	 		
							// The number goes under the key "strName", trimmed and already
							// stripped of its country code.
							objI.putExtra("strName", numTxt.getText().toString().trim());
					    	startActivity(objI);
						}
					} 
				}					 
			}			
		});
        // Search for the ad view in the layout and make the ad request.
        AdView adView = findViewById(R.id.adView);
        // Built with no extra targeting. The ad is requested only once, in onCreate, not on each
        // resume.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Clearing on every resume means that returning from the contact list shows an empty field
		// rather than the last number.
		numTxt.setText("");
		numTxt.requestFocus();
		InputMethodManager mgr = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
	    // SHOW_FORCED opens the keyboard without waiting for a tap on the field. onPause hides it
	    // again.
	    mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
	    // The field's window token names the window whose keyboard is hidden, so numTxt must
	    // already be set, which onCreate guarantees.
	    imm.hideSoftInputFromWindow(numTxt.getWindowToken(), 0);
	}
	/**
	 * Carga los prefijos de arreglo en string comprimido
	 * @param strTipPref Tipo de prefijo a cargar
	 */
	private void cargarPrefijos(String strTipPref) {
		SharedPreferences pref;
		// Each type name is its own preferences file, opened private to the app.
		pref = getSharedPreferences(strTipPref, Activity.MODE_PRIVATE);
		if(pref != null) {
			String strValue = "";
			// "count" gives the number of stored entries. It is 0 when the key is missing, so the
			// loop is skipped and nothing is appended.
			int cantValues = pref.getInt("count", 0);
			for(int i=0; i < cantValues; i++){
				strValue = "value_"+String.valueOf(i);
				// Entries are read as value_0 up to value_(count-1). Example: count 2 with "830"
				// and "834" in file "cl@r0" appends "830`cl@r0`834`cl@r0`".
				prefij+= pref.getString(strValue, "");
				prefij+= "`";
				// Stored values are expected to hold no backquote, because tipoDeCompanya splits
				// on it and reads the entry right after a match as that match's type.
				prefij+= strTipPref;
				prefij+= "`";					
			}
		}
	}
	/**
	 * Identifica a la companya celular del numero ingresado
	 * @param numeroTelefonico Numero ingresado al cual se le identificara la compañía
	 * @return Nombre de la compañía identificada
	 */
	protected static String tipoDeCompanya(String numeroTelefonico) {
		//si empieza con 505 o +505, le quita el codigo de pais
		if(numeroTelefonico.startsWith("505")) {
			// The number is not trimmed first, so a leading space keeps the country code in place.
			// "+505" is tested in the else branch, since a string starting with "+505" never
			// starts with "505".
			numeroTelefonico = numeroTelefonico.substring(3, numeroTelefonico.length());
		} else if(numeroTelefonico.startsWith("+505")) {
			numeroTelefonico = numeroTelefonico.substring(4, numeroTelefonico.length());
		}
		
		//primero busca en los prefijos cargados
		if((prefij.contains(numeroTelefonico.substring(0, 3).trim()))) {
			// The contains test above is only a quick pre-check over the whole string, so "881"
			// would be found even inside "28812`cl@r0`". This loop then needs an exact,
			// case-insensitive match with one entry and returns the entry after it, its type. If
			// no entry matches exactly, control falls through to the fixed lists.
			String []partes = prefij.split("\\`");
			for(int i=0;i<partes.length;i++) {
				if(partes[i].equalsIgnoreCase(numeroTelefonico.substring(0, 3).trim())) return partes[i+1];
			}
		}
		// Fixed lists are checked only after stored pairs, so a stored pair overrides them, and
		// the lists are tested in this order. Only the first three digits after code removal
		// count: "88123456" gives "881", which is in this first list, so the result is "M0vyst@r".
		if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("750")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("751") 
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("752")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("753") 						
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("754") 						
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("760") 					
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("761") 		
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("762") 
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("763") 				
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("764") 	
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("765") 	
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("766") 	
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("767")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("768")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("769")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("775")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("776")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("777")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("778") // 770 - 779
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("779") 	
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("770") 			 					
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("771") 		
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("772") 
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("773") 						
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("774") 						
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("780") 					
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("781") 		
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("782")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("783") 				
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("784") 	
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("785") 	
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("786") 	
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("787")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("788")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("789")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("810")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("811") //810 - 819
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("812")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("813") 	
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("814") 						
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("815") 						
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("816") 					
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("817") 		
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("818") 
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("819") 				
    		|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("824") // 820-829 
    		|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("825") 
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("826")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("827") 	
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("828") 	
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("829") 				
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("832") 
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("837")
    		|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("838")
    		|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("839") // 830-839
    		|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("845") //840-849
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("846")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("847") 	
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("848") 	
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("855") 				
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("856") // 850-859 
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("857")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("858")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("859") 	
    		|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("867") // 860-869 
    		|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("868") 
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("875")
  			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("876")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("877") // 870-879
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("878")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("879") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("880")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("881") // 880-889
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("886")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("887") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("888")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("889")// 880-889
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("895") // 890-899
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("896")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("897") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("898")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("899")	){
			// Returned in mixed case, unlike the lower-cased type names that come from stored
			// pairs.
			return "M0vyst@r";
		} else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("550")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("570") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("571") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("572")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("573") // 570-579	
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("574")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("575")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("576")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("577") // 570-579
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("578") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("579") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("580")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("581") // 580-589	
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("582")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("583")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("584")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("585") // 580-589
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("586") // 580-589
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("587")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("588") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("589") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("820") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("821") // 820-829
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("822") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("823")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("833") // 830-839
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("835") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("836") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("840")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("841") // 840-849	
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("842")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("843") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("844") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("849") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("850") // 850-859	
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("851")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("852") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("853")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("854") // 850-859	
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("860") // 860-869	
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("861")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("862") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("863")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("864") // 860-869					 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("865") // 860-869			
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("866") // 860-869				 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("869") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("870") // 870-879
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("871") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("872")					 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("873") // 870-879
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("874") // 870-879
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("882") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("883")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("884") // 880-889
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("885") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("890")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("891") // 890-899
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("892") // 890-899
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("893") 
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("894")){
				// Example: "84012345" gives "840". That is absent from the first list and present
				// here, so the result is "Cl@r0".
				return "Cl@r0";
		} else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("222")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("223")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("224")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("225")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("226")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("227")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("228")
			|| numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("229") //222-229
		){
			// Prefixes 222 to 229, and the single 2xx prefixes below, return place names rather
			// than a type name. Callers therefore get a type name, a place list or "No
			// identificado".
			return "Managua";
		} else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("231")){return "El Sauce, La Paz Centro, León, Malpaisillo, Nagarote, Poneloya, Puerto Sandino, Telica";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("234")){return "Chichigalpa, Chinandega, Corinto, El Viejo, Somotillo";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("235")){return "Chinandega";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("251")){return "Acoyapa, Chontales, El Rama, Juigalpa, La Libertad, Muelle de los Bueyes, Santo Tomás, Villa Sandino La Gateada";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("252")){return "La Concepción, Masatepe Nandasmo, Masaya";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("253")){return "Carazo, Diriamba, Jinotepe, San Marcos";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("254")){return "Boaco, Camoapa";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("255")){return "Catarina, Niquinohomo, Diria, Diriomo, Granada";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("256")){return "Moyogalpa, Nandaime, Rivas, San Juan del Sur, Sapoa, Peñas Blancas";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("257")){return "Corn Island, Nueva Guinea, El Bluff, RAAS";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("258")){return "Rio San Juan, San Carlos";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("271")){return "Condega, Estelí, La Trinidad, Pueblo Nuevo, Limay";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("272")){return "Madriz, Somoto";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("273")){return "El Jicaro, Quilali, Jalapa, Nueva Segovia, Ocotal";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("277")){return "Ciudad Dario, Terrabona, La Dalia, Matagalpa, Muy Muy, Rio Blanco, San Isidro, Sebaco, Chaguitillo";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("278")){return "Jinotega, San Rafael del Norte, Yali";}
		else if (numeroTelefonico.substring(0, 3).trim().equalsIgnoreCase("279")){return "Puerto Cabezas, RAAN, Triangulo Minero";}
		else { return "No identificado";} 
	}
	
	/**
	 * Trims the text before testing and writes the trimmed, stripped text back. Example:
	 * "+50588123456" becomes "88123456". When neither prefix matches, the field is left untouched
	 * and untrimmed, so a later check still sees any spaces.
	 */
	private void quitarCodigoQuinientosCinco() {
		if (numTxt.getText().toString().trim().startsWith("505")) {
			numTxt.setText(numTxt.getText().toString().trim().substring(3, numTxt.getText().toString().trim().length()));
		} else if (numTxt.getText().toString().trim().startsWith("+505")) {
			numTxt.setText(numTxt.getText().toString().trim().substring(4, numTxt.getText().toString().trim().length()));
		}
	}
	
	/**
	 * Valida si el String Contiene Solo Digitos Numericos
	 * @param strCadena Cadena String a validar
	 * @return True: Si Contiene solo Digitos; False: Si contiene un caracter distinto.
	 */
	protected static boolean contieneSoloNumeros(String strCadena) {
		// Starts as true, so an empty string returns true. The click handler relies on its own
		// length check for that case. Example: "881a" stops at index 3 and returns false.
		// Character.isDigit also accepts digits from other scripts.
		boolean bRetorno = true;
		for(int i=0; i<strCadena.length(); i++){
			if(!Character.isDigit(strCadena.toCharArray()[i])){
				bRetorno = false;
				break;
			}
		}
		return bRetorno;
	}
}
