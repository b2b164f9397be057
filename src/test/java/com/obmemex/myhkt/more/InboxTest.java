package com.obmemex.myhkt.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obmemex.dango.shared.entity.IbxMsgRec;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.InboxDetailActivity;
import com.obmemex.myhkt.activity.InboxListActivity;
import com.obmemex.myhkt.activity.MyApptActivity;
import com.obmemex.myhkt.model.HomeButtonItem;
import com.obmemex.myhkt.service.InboxMessageIntentService;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inbox: the messages fetched after login are listed by month; opening an unread one marks it read; deleting it hands its id back to the list. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

	private ScreenDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new ScreenDriver();
	}

	@After
	public void tearDown() throws Exception {
		driver.stop();
	}

	private IbxMsgRec kept(int rid) {
		for (IbxMsgRec rec : Utils.getPrefInboxCra(RuntimeEnvironment.getApplication()).getOIbxMsgRecAry()) {
			if (rec.rid == rid) return rec;
		}
		return null;
	}

	@Test
	public void listReadDelete() {
		driver.login("alice@example.com", "Passw0rd1", HomeButtonItem.MAINMENU.MYAPPT, MyApptActivity.class);
		Intent service;
		do {
			service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		} while (!InboxMessageIntentService.class.getName().equals(service.getComponent().getClassName()));
		Robolectric.buildService(InboxMessageIntentService.class, service).create().startCommand(0, 1);
		ScreenDriver.waitFor(() -> Utils.getPrefInboxCra(RuntimeEnvironment.getApplication()) != null);

		InboxListActivity list = Robolectric.buildActivity(InboxListActivity.class).setup().get();
		List<String> shown = ScreenDriver.texts(list.findViewById(R.id.my_message_frame));
		assertTrue(shown.contains("Your December bill is ready"));
		assertTrue(shown.contains("Roaming day pass"));
		assertFalse(shown.contains("Expired offer"));

		View title = ScreenDriver.find(list.findViewById(R.id.my_message_frame), "Your December bill is ready");
		((View) title.getParent()).findViewById(R.id.email_cell_content).performClick();
		InboxDetailActivity detail = driver.open(list, InboxDetailActivity.class);
		assertEquals("Account 10000001: HK$198.00 due 2026-12-28.", detail.<android.widget.TextView>findViewById(R.id.email_text_content).getText().toString());
		ScreenDriver.waitFor(() -> "Y".equals(kept(11).readSts));

		detail.findViewById(R.id.delete_container).performClick();
		ScreenDriver.confirm();
		ScreenDriver.waitFor(detail::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		assertEquals(11, shadowOf(detail).getResultIntent().getIntExtra("MSG_ID", 0));
		assertTrue(driver.server.getStore().findAcct("alice@example.com").ibxMsgRecAry.length == 2);
	}
}
