/*
 * Logs in, runs the inbox service that login started, and waits until the fetched messages are
 * kept in preferences. It then opens the inbox list and the detail of one message, and deletes
 * that message. The helper kept reads a message back from that preference copy, so the test can
 * see its read status change. The test server's store shows the deletion.
 */
package com.obmemex.myhkt.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obmemex.dango.shared.entity.IbxMsgRec;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.InboxDetailActivity;
import com.obmemex.myhkt.activity.InboxListActivity;
import com.obmemex.myhkt.activity.MyApptActivity;
import com.obmemex.myhkt.dialogs.LOBSelectionDialog;
import com.obmemex.myhkt.model.HomeButtonItem;
import com.obmemex.myhkt.service.InboxMessageIntentService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Inbox: the messages fetched after login are listed by month; live chat asks for a line of business; opening an unread one marks it read; deleting it hands its id back to the list. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest extends MoreTestBase {

	/**
	 * Returns the kept record whose rid matches, or null when none does.
	 */
	private IbxMsgRec kept(int rid) {
		for (IbxMsgRec rec : Utils.getPrefInboxCra(app).getOIbxMsgRecAry()) {
			if (rec.rid == rid) return rec;
		}
		return null;
	}

	@Test
	public void listReadDelete() {
		login(HomeButtonItem.MAINMENU.MYAPPT, MyApptActivity.class);
		Intent service;
		// Login may start other services first, so they are skipped until the inbox service's
		// intent comes.
		do {
			service = shadowOf(app).getNextStartedService();
		} while (!InboxMessageIntentService.class.getName().equals(service.getComponent().getClassName()));
		// The service is built and started by hand, since Robolectric records a started service
		// without running it.
		Robolectric.buildService(InboxMessageIntentService.class, service).create().startCommand(0, 1);
		waitFor(() -> Utils.getPrefInboxCra(app) != null);

		InboxListActivity list = open(InboxListActivity.class, new Intent(app, InboxListActivity.class));
		List<String> shown = visibleTexts(list);
		assertTrue(shown.contains("Your December bill is ready"));
		assertTrue(shown.contains("Roaming day pass"));
		assertFalse(shown.contains("Expired offer"));

		// The live chat button asks for a line of business first.
		click(list, R.id.navbar_button_right);
		assertTrue(ShadowDialog.getLatestDialog() instanceof LOBSelectionDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().cancel();

		tap(find(list.findViewById(R.id.my_message_frame), "Your December bill is ready"));
		InboxDetailActivity detail = next(InboxDetailActivity.class);
		assertEquals("Account 10000001: HK$198.00 due 2026-12-28.", detail.<TextView>findViewById(R.id.email_text_content).getText().toString());
		// Opening message 11 marks it read in the kept copy by setting readSts to Y.
		waitFor(() -> "Y".equals(kept(11).readSts));

		click(detail, R.id.delete_container);
		ok();
		waitFor(detail::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		assertEquals(11, shadowOf(detail).getResultIntent().getIntExtra("MSG_ID", 0));
		// Two of the account's messages remain on the server after this delete.
		assertEquals(2, server.getStore().findAcct("alice@example.com").ibxMsgRecAry.length);
	}
}
