/*
 * Shows, for a name or number passed in the "strName" extra, a list of phone numbers, each with a
 * label from tipoDeCompanya, and opens a call or SMS menu when a row is tapped. onCreate builds
 * one string of "number\nlabel." entries and splits it on periods to feed the list adapter, so
 * entry text must not itself contain a period. A name is looked up by exact display name, and
 * every phone of every match is listed. A value accepted by Principal.contieneSoloNumeros becomes
 * a single entry, and getContactName supplies its title.
 */
package altatix.ClaroMovistar;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class contactsList extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maincontactslist);
        ListView objListView 	= findViewById(R.id.lvContacs);
        StringBuilder sBuilder 	= new StringBuilder();
        TextView objTvContactName = this.findViewById(R.id.tvContactName);
        
        // The same extra drives both branches and the click listener, so it must be present; this
        // test decides whether it is treated as a display name or as a number.
        if(!Principal.contieneSoloNumeros(getIntent().getExtras().getString("strName"))){
        	objTvContactName.setText(getIntent().getExtras().getString("strName"));
        	
            ContentResolver cr = this.getContentResolver();
            
            // Matching is exact on display_name, with the value bound as an argument, so several
            // contacts with the same name all contribute their numbers.
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,null,
                    "display_name = ?", new String[] {objTvContactName.getText().toString()}, null);

            if (cur.getCount() > 0) 
            {
                while (cur.moveToNext()) 
                {                   
                    String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));

                    // HAS_PHONE_NUMBER is read as a string and parsed, and only contacts with a
                    // positive value get the second query.
                    int hasPhoneNumber = Integer.parseInt(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                    if (hasPhoneNumber > 0) 
                    {
                        // Phones are selected by the CONTACT_ID taken from the outer cursor's
                        // current row.
                        Cursor pCur = cr.query(
                        		                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                               null,
                                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                               + " = " +
                                                id,
                                                null,
                                                null);
                            while (pCur.moveToNext()) 
                            {
                            	String numero = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            	// Strips a leading "505" or "+505" from the shown text, so
                            	// "+50588887777" becomes "88887777"; the label below is still
                            	// computed from the unstripped stored number.
                            	if(numero.startsWith("505"))
                            	   numero = numero.substring(3,numero.length());
                            	else if(numero.startsWith("+505"))
                            	   numero = numero.substring(4,numero.length());
                            	  
                            	sBuilder.append(numero);
                                sBuilder.append("\n");
                                // Two lowercase labels returned by Principal.tipoDeCompanya are
                                // swapped for capitalised forms, and any other result is appended
                                // as returned.
                                if(Principal.tipoDeCompanya(pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))).equals("m0vyst@r"))
                            	    sBuilder.append("M0vyst@r");
                                else if(Principal.tipoDeCompanya(pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))).equals("cl@r0"))
                                	sBuilder.append("Cl@r0");
                                else
                                    sBuilder.append(Principal.tipoDeCompanya(pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))));
                            	// The period ends the entry, and the split before setAdapter turns
                            	// each number-and-label pair into one row.
                            	sBuilder.append(".");
                            }
                            pCur.close();
                    }
                }
            }
            cur.close();
        }
        else{
        	// getContactName returns an empty string when no contact matches, and in that case the
        	// raw number is kept as the title.
        	String strAux = getContactName(getIntent().getExtras().getString("strName"));
        	if(strAux.length()==0)
        		objTvContactName.setText(getIntent().getExtras().getString("strName")); 
        	else
        		objTvContactName.setText(strAux); 
        	sBuilder.append(getIntent().getExtras().getString("strName"));
            sBuilder.append("\n");
            // This branch labels the number with identificarCompanya.tipoDeCompanya rather than
            // Principal's version, using the same two capitalised replacements.
            if(identificarCompanya.tipoDeCompanya(getIntent().getExtras().getString("strName")).equals("m0vyst@r"))
        	    sBuilder.append("M0vyst@r");
            else if(identificarCompanya.tipoDeCompanya(getIntent().getExtras().getString("strName")).equals("cl@r0"))
            	sBuilder.append("Cl@r0");
            else
                sBuilder.append(identificarCompanya.tipoDeCompanya(getIntent().getExtras().getString("strName")));
        	sBuilder.append(".");
        }
        objListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
	    	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	    	{
	    		dialogsMenuItem objDialogsMenuItem = new dialogsMenuItem(contactsList.this);
	    		// The third option is offered only when the extra passes
	    		// identificarCompanya.contieneSoloNumeros and its trimmed label equals "No
	    		// identificado" ignoring case; both checks read the extra, not the tapped row.
	    		if(identificarCompanya.contieneSoloNumeros(getIntent().getExtras().getString("strName"))
	    				&& identificarCompanya.tipoDeCompanya(getIntent().getExtras().getString("strName")).trim().equalsIgnoreCase("No identificado")){
	    			final String[] items = new String[] {"Llamar","Enviar SMS","Registrar prefijo"};
	    			// The row text starts with the number, so cutting at the first character that
	    			// a stored number does not hold passes only the number to the dialog.
	    			objDialogsMenuItem.showDialogCallOrMessage("Opciones", items, parent.getItemAtPosition(position).toString().substring(0,hastaDondeHayaNumero(parent.getItemAtPosition(position).toString())));
	    		}
	    		else{
	    			final String[] items = new String[] {"Llamar","Enviar SMS"};
	    			objDialogsMenuItem.showDialogCallOrMessage("Opciones", items, parent.getItemAtPosition(position).toString().substring(0,hastaDondeHayaNumero(parent.getItemAtPosition(position).toString())));
	    		}
	    	}
	    });
        
        // The pattern "\\." matches a literal period; String.split drops the trailing empty piece,
        // so the final period adds no blank row.
        objListView.setAdapter(new ArrayAdapter(this,R.layout.simple_list_item_1, sBuilder.toString().split("\\.")));
        
        AdView adView = this.findViewById(R.id.adView);
    	// A default AdRequest is loaded into the layout's AdView once the list is set up.
    	AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
    }
    
    /**
     * Returns the index of the first character that is neither a digit nor one of "-+() ", or the
     * length if there is none. "8888-7777\nX" gives 9, "+1 (305) 555\nX" gives 12 and "" gives 0.
     */
    private int hastaDondeHayaNumero(String strValor){
		int index = 0;
		char[]valor = strValor.toCharArray();
				
		for (index = 0; index < valor.length; ++index){
		  if(!Character.isDigit(valor[index]) && "-+() ".indexOf(valor[index]) == -1){
			  return index;
		  }
		}
			
		return index;
	}
	
	 /**
	  * Finds the display name for a number and returns "" when nothing matches. It starts from the
	  * legacy Contacts.Phones filter URI and People.NAME column, then swaps in PhoneLookup's
	  * filter URI and DISPLAY_NAME when reflection finds them. If reflection fails, the exception
	  * message is shown in a dialog and the legacy pair is kept.
	  */
	 private String getContactName(String phoneNumber) {
		   Uri baseUri = Contacts.Phones.CONTENT_FILTER_URL;
		   String[]projection = {Contacts.People.NAME};
		   String nombre = "";
		   try {
			   Class<?> c = Class.forName("android.provider.ContactsContract$PhoneLookup");
			   // CONTENT_FILTER_URI is a static field, so the argument passed to get is ignored.
			   baseUri = (Uri)c.getField("CONTENT_FILTER_URI").get(baseUri);
			   projection = new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME };
		   } catch (Exception e) {
			   dialogsMenuItem objDialogsMenuItem = new dialogsMenuItem(this);
	   		   objDialogsMenuItem.showDialog("Error", e.getMessage().toString(), "Aceptar");
		   }
		   // The number is URI-encoded and appended as the filter path segment.
		   Uri uri = Uri.withAppendedPath(baseUri, Uri.encode(phoneNumber));
		   Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
		   // Only the first projected column of the first matching row is used.
		   if (cursor.moveToFirst()) {
		      nombre = cursor.getString(0);
		   }
		   cursor.close();
		   return nombre;
	  }

}
