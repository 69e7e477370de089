package altatix.ClaroMovistar;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on Robolectric: launches the activity that the manifest declares as launcher
 * and prints what its first screen shows, with the device's contacts stand-in registered. Run it
 * with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Screens.deviceContacts();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		android.app.Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch)
				.setup().get();
		System.out.println(activity.getTitle());
		for (String label : Screens.rows((ListView) activity.findViewById(R.id.listView1))) {
			System.out.println("  " + label);
		}
	}
}
