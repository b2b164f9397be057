/*
 * Logs in to the service list and checks its four rows. It swipes one row open by dispatching raw
 * touch events, renames it through its edit dialog, and checks the new alias both on screen and in
 * the test server's store. Lastly it taps the arrow of the now closed row and expects the service
 * screen to open showing the new name.
 */
package com.obmemex.myhkt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.ServiceActivity;
import com.obmemex.myhkt.activity.ServiceListActivity;
import com.obmemex.myhkt.lib.swipelistview.SwipeListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My Account: the services of the login, swiping one open and renaming it (not to a blank name), opening it by a tap over its arrow. */
@RunWith(RobolectricTestRunner.class)
public class ServiceListTest extends ServiceTestBase {

	@Test
	public void listsRenamesAndOpensAService() {
		ServiceListActivity list = login();
		ListView rows = list.findViewById(R.id.servicelist_listView);
		assertEquals(4, rows.getAdapter().getCount());
		assertTrue(visibleTexts(list).containsAll(java.util.List.of("91234567", "00012345", "23456789", "00054321")));

		// The fixed line's row is found by its service number, since the order of the rows is not
		// assumed.
		int home = -1;
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			if ("23456789".equals(((com.obmemex.myhkt.model.AcctAgent) rows.getAdapter().getItem(i)).getSrvNum())) home = i;
		}
		// a swipe to the left shows the row's edit button
		View row = rows.getChildAt(home);
		// Six events ten milliseconds apart, all at the row's vertical middle: down at x 300,
		// moves at 250, 200, 150 and 100, and up at 50, a 250-pixel drag to the left.
		long t = SystemClock.uptimeMillis();
		float y = row.getTop() + row.getHeight() / 2f;
		for (int i = 0; i <= 5; i++) {
			rows.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN
					: i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 300 - i * 50, y, 0));
		}
		// Idling the main looper runs what the swipe posted before the open state is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((SwipeListView) rows).isOpened());
		tap(row.findViewById(R.id.adapter_servicelist_edit));
		list.getSupportFragmentManager().executePendingTransactions();
		Dialog dialog = ((androidx.fragment.app.DialogFragment) list.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
		EditText name = dialog.findViewById(R.id.et_change_display_name);
		// A name of spaces only sets an error on the field and leaves the dialog showing.
		name.setText("   ");
		tap(dialog.findViewById(R.id.ok_button));
		assertNotNull(name.getError());
		assertTrue(dialog.isShowing());
		name.setText("Office line");
		tap(dialog.findViewById(R.id.ok_button));
		assertEquals(app.getString(R.string.RSVM_DONE), dialogText());
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		waitForText(list, "Office line");
		assertEquals("Office line", server.getStore().findAcct("alice@example.com").subnRecAry[2].alias);

		// a closed row opens its service wherever it is tapped, also over its arrow at the right end
		assertFalse(((SwipeListView) rows).isOpened());
		// Child views count from the first visible row, so the adapter position is shifted by it.
		tap(rows.getChildAt(home - rows.getFirstVisiblePosition()).findViewById(R.id.adapter_servicelist_right_circle));
		ServiceActivity service = next(ServiceActivity.class);
		assertTrue(visibleTexts(service).contains("Office line"));
	}
}
