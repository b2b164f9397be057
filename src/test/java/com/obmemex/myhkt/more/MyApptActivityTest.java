package com.obmemex.myhkt.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.obmemex.dango.shared.entity.SrvReq;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.MyApptActivity;
import com.obmemex.myhkt.model.HomeButtonItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My Appointments: after login the list shows the customer's appointments; a service request opens its update screen with its time slots. */
@RunWith(RobolectricTestRunner.class)
public class MyApptActivityTest {

	private ScreenDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new ScreenDriver();
	}

	@After
	public void tearDown() throws Exception {
		driver.stop();
	}

	@Test
	public void listThenUpdateScreen() {
		MyApptActivity appt = driver.login("alice@example.com", "Passw0rd1", HomeButtonItem.MAINMENU.MYAPPT, MyApptActivity.class);
		ListView list = appt.findViewById(R.id.myapptlist_listview);
		ScreenDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

		int sr = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof SrvReq) sr = i;
		}
		list.performItemClick(null, sr, sr);
		ScreenDriver.waitFor(() -> appt.findViewById(R.id.myapptupd_header) != null);
		assertEquals("PCD", appt.getSrvReq().getAssocSubnRec().lob);
		assertTrue(appt.getApptInfo().getApptTSAry().length > 0);
	}
}
