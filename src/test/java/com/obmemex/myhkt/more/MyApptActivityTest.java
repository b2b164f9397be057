package com.obmemex.myhkt.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.obmemex.dango.shared.entity.SrvReq;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.LoginActivity;
import com.obmemex.myhkt.activity.MyApptActivity;
import com.obmemex.myhkt.model.HomeButtonItem;
import com.obmemex.myhkt.service.QueryAppointmentService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My Appointments: after login the list shows the customer's appointments with their dates; a service request opens its update screen with its time slots; the appointment check runs at the first login of a day only. */
@RunWith(RobolectricTestRunner.class)
public class MyApptActivityTest extends MoreTestBase {

	@Test
	public void listThenUpdateScreen() {
		MyApptActivity appt = login(HomeButtonItem.MAINMENU.MYAPPT, MyApptActivity.class);
		ListView list = appt.findViewById(R.id.myapptlist_listview);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

		// The booked date shows as on the update screen (dd/MM/yyyy), not as sent (yyyyMMdd).
		assertTrue(visibleTexts(appt).contains("05/01/2027"));

		int sr = list.getAdapter().getItem(0) instanceof SrvReq ? 0 : 1;
		tap(list.getChildAt(sr - list.getFirstVisiblePosition()));
		waitFor(() -> appt.findViewById(R.id.myapptupd_header) != null);
		assertEquals("PCD", appt.getSrvReq().getAssocSubnRec().lob);
		assertTrue(appt.getApptInfo().getApptTSAry().length > 0);
	}

	@Test
	public void aPremierTitleHasItsNavbar() {
		LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("CLICKBUTTON", HomeButtonItem.MAINMENU.MYAPPT));
		type(login, R.id.login_input_userid, "bob@example.com");
		type(login, R.id.login_input_pw, "Secret123");
		click(login, R.id.login_login_btn);
		MyApptActivity appt = next(MyApptActivity.class);
		// The premier title is white: it sits on the premier navbar, not on white.
		assertEquals(appt.getColor(R.color.hkt_headingpremier), ((ColorDrawable) appt.findViewById(R.id.navbar_base_layout).getBackground()).getColor());
	}

	/** The services the logins so far have started. */
	private List<String> startedServices() {
		List<String> names = new ArrayList<>();
		for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
			names.add(i.getComponent().getClassName());
		}
		return names;
	}

	@Test
	public void appointmentsAreCheckedOnceADay() {
		login(HomeButtonItem.MAINMENU.MYAPPT, MyApptActivity.class);
		assertTrue(startedServices().contains(QueryAppointmentService.class.getName()));
		ClnEnv.clear(app);
		login(HomeButtonItem.MAINMENU.MYAPPT, MyApptActivity.class);
		assertFalse(startedServices().contains(QueryAppointmentService.class.getName()));
	}
}
