/*
 * Builds and shows alert dialogs on top of AlertDialog.Builder: a non-cancelable one-button
 * message, and a cancelable list menu that dials, opens an SMS composer or starts tipoPrefijo for
 * a given number. Each method sets title, cancel behaviour and content on this same builder and
 * then shows it, so settings left by one call remain for the next call on that instance.
 */
package altatix.ClaroMovistar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class dialogsMenuItem extends AlertDialog.Builder {
	
	/**
	 * Context used to start the activities chosen from the list dialog.
	 */
	private Context objContext;

    public dialogsMenuItem(Context context) {
      super(context);
      objContext = context;
    }
    
    protected void showDialog(String strTitulo, String strContenido, String strButton){
	    	this.setTitle(strTitulo);
	        this.setCancelable(false);
	        this.setMessage(strContenido);
	        this.setPositiveButton(strButton,
	            new DialogInterface.OnClickListener() {
	                // The button only closes the dialog.
	                public void onClick(DialogInterface dialog, int whichButton) {
	                }
	        });
	        this.show();
    }
    
    protected void showDialogCallOrMessage(String strTitulo, String[] strItems, final String strNumber){
    	this.setTitle(strTitulo);
        this.setCancelable(true);
        
        this.setItems(strItems, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            // which is the index into strItems, so positions 0, 1 and 2 must be call, SMS and
            // prefix in that order; a two-item array never reaches case 2.
            switch (which){
	            case 0:
	     	        	// ACTION_DIAL opens the dialer with the number filled in rather than
	     	        	// placing the call.
	     	        	Intent objIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strNumber));
	     	        	objContext.startActivity(objIntent);
	     	        break;
	            case 1:
	     	        	Intent intent = new Intent(Intent.ACTION_VIEW);
	     	        	// This MIME type selects the SMS composer, which receives the number
	     	        	// through the "address" extra.
	     	        	intent.setType("vnd.android-dir/mms-sms");
	     	       		intent.putExtra("address",strNumber);
	     	       		objContext.startActivity(intent);
	     	        break;
	            case 2:
	            		Intent objI = new Intent(objContext,tipoPrefijo.class);
	            		// tipoPrefijo receives the number under the "number" key.
	            		objI.putExtra("number", strNumber);
	            		objContext.startActivity(objI);
	            	break;
	         }
            }
        });
        this.show();
    }
}
