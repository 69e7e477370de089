package altatix.ClaroMovistar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Adapter of the main menu: its items are the labels, and each row shows the icon beside its label.
 */
public class CustomAdapter extends ArrayAdapter<String> {
	
	private int iconRes;
	
	public CustomAdapter(Context context, String[] labels, int iconRes) {
		super(context, R.layout.simple_list_item_1, labels);
		this.iconRes = iconRes;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
		return row;
	}
}
