package altatix.ClaroMovistar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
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
		assertNotNull(((TextView) list.getAdapter().getView(0, null, list)).getCompoundDrawables()[0]);

		Screens.tap(list, "Identificar compañía");
		Screens.next(menu, identificarCompanya.class);
	}

	@Test
	public void backOnMenuFinishesTheApp() {
		Principal menu = Screens.menu();

		assertTrue(menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(menu.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
