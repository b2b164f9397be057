package com.obmemex.myhkt.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.obmemex.dango.shared.entity.SrvReq;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.MyApptActivity;
import com.obmemex.myhkt.model.HomeButtonItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My Appointments: after login the list shows the customer's appointments; a service request opens its update screen with its time slots. */
@RunWith(RobolectricTestRunner.class)
public class MyApptActivityTest extends MoreTestBase {

	@Test
	public void listThenUpdateScreen() {
		MyApptActivity appt = login(HomeButtonItem.MAINMENU.MYAPPT, MyApptActivity.class);
		ListView list = appt.findViewById(R.id.myapptlist_listview);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

		int sr = list.getAdapter().getItem(0) instanceof SrvReq ? 0 : 1;
		tap(list.getChildAt(sr));
		waitFor(() -> appt.findViewById(R.id.myapptupd_header) != null);
		assertEquals("PCD", appt.getSrvReq().getAssocSubnRec().lob);
		assertTrue(appt.getApptInfo().getApptTSAry().length > 0);
	}
}
