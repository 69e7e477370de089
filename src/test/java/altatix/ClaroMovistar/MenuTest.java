/*
 * Tests the main menu, Principal. It checks that the menu lists four options with a left icon, and
 * that all four rows are laid out on a 480×800 screen. Tapping the first option opens
 * identificarCompanya, and back finishes the menu and kills the app's process.
 */
package altatix.ClaroMovistar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void menuShowsFourOptionsWithIconAndOpensIdentificar() {
		Principal menu = Screens.menu();
		ListView list = (ListView) menu.findViewById(R.id.listView1);

		assertEquals(Arrays.asList("Identificar compañía", "Agenda telefónica", "Prefijos Cl@r0", "Prefijos M0vyst@r"),
				Screens.rows(list));
		// Slot 0 of getCompoundDrawables is the left drawable, the slot where CustomAdapter puts
		// its icon.
		assertNotNull(((TextView) list.getAdapter().getView(0, null, list)).getCompoundDrawables()[0]);
		View screen = menu.getWindow().getDecorView();
		// The ListView creates no child rows until it is measured and laid out, so getChildCount
		// would be 0 without these two calls.
		screen.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		assertEquals(4, list.getChildCount());

		Screens.tap(list, "Identificar compañía");
		Screens.next(menu, identificarCompanya.class);
	}

	@Test
	public void backOnMenuFinishesTheApp() {
		Principal menu = Screens.menu();

		// Back is consumed by the menu rather than passed on.
		assertTrue(menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(menu.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
