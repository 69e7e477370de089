/*
 * Lists two fixed names and opens prefijos for the one tapped, passing it lowercased as "tipo",
 * which picks that screen's title and preferences file. A "number" extra received here is passed
 * on so prefijos can prefill its text box.
 */
package altatix.ClaroMovistar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class tipoPrefijo extends Activity {
	
	/**
	 * cargarOtraCompanya in prefijos matches against these same literals after lowercasing, so the
	 * two must stay the same.
	 */
	private String[] companyas = {"Cl@r0", "M0vyst@r"};
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.tipoprefijo);
        
        ListView objListView = this.findViewById(R.id.lvTipos);
        
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_list_item_2, companyas);
        
        objListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
  	       	 @Override
  	       	 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {	       		
			      Intent objI = new Intent(tipoPrefijo.this, prefijos.class);
			      
			      objI.putExtra("tipo",  parent.getItemAtPosition(position).toString().toLowerCase());
			      // CLEAR_TOP reuses an existing prefijos and drops the activities above it.
			      objI.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			      
			      // Any extras trigger the copy; if "number" is absent, getString returns null and
			      // null is forwarded.
			      if (getIntent().getExtras() != null){
			    	  objI.putExtra("number", getIntent().getExtras().getString("number"));			    	  
			      }
			      
			      startActivity(objI);
  			   
  	       	 }
        });
        
        objListView.setAdapter(adapter);
        
        AdView adView = this.findViewById(R.id.adView);
        
        AdRequest adRequest = new AdRequest.Builder().build();		
		adView.loadAd(adRequest);
    }
}
