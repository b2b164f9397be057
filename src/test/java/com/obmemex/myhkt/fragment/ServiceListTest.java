package com.obmemex.myhkt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.ServiceActivity;
import com.obmemex.myhkt.activity.ServiceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My Account: the services of the login, renaming one, opening one. */
@RunWith(RobolectricTestRunner.class)
public class ServiceListTest extends ServiceTestBase {

	@Test
	public void listsRenamesAndOpensAService() {
		ServiceListActivity list = login();
		ListView rows = list.findViewById(R.id.servicelist_listView);
		assertEquals(4, rows.getAdapter().getCount());
		assertTrue(visibleTexts(list).containsAll(java.util.List.of("91234567", "00012345", "23456789", "00054321")));

		int home = -1;
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			if ("23456789".equals(((com.obmemex.myhkt.model.AcctAgent) rows.getAdapter().getItem(i)).getSrvNum())) home = i;
		}
		rows.getChildAt(home).findViewById(R.id.adapter_servicelist_edit).performClick();
		list.getSupportFragmentManager().executePendingTransactions();
		Dialog dialog = ((androidx.fragment.app.DialogFragment) list.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
		((EditText) dialog.findViewById(R.id.et_change_display_name)).setText("Office line");
		dialog.findViewById(R.id.ok_button).performClick();
		assertEquals(app.getString(R.string.RSVM_DONE), dialogText());
		waitForText(list, "Office line");
		assertEquals("Office line", server.getStore().findAcct("alice@example.com").subnRecAry[2].alias);

		ServiceActivity service = openService(list, "23456789");
		assertTrue(visibleTexts(service).contains("Office line"));
	}
}
