package com.obmemex.myhkt.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.ServiceActivity;
import com.obmemex.myhkt.activity.ServiceListActivity;
import com.obmemex.myhkt.service.LineTestIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A broadband and a fixed line test started from its service, run by the line test service, and its result shown. */
@RunWith(RobolectricTestRunner.class)
public class LineTestTest extends ServiceTestBase {

	@Test
	public void lineTestRunsToItsResult() {
		ServiceListActivity list = login();
		ServiceActivity service = openService(list, "00012345");
		showPage(service, R.string.myhkt_linetest);
		assertEquals(app.getString(R.string.MYHKT_LT_ERR_SR_FOUND), dialogText());
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		ServiceActivity again = testLine(list, service, "00012345");
		// The line has a fault report open already: the result says so and leads to it.
		waitForText(again, again.getString(R.string.LTTM_PSR));
		waitForText(again, again.getString(R.string.MYHKT_LT_BTN_DETAIL));
	}

	@Test
	public void fixedLineResultSaysHowTheLineIs() {
		ServiceListActivity list = login();
		ServiceActivity service = openService(list, "23456789");
		showPage(service, R.string.myhkt_linetest);
		ServiceActivity again = testLine(list, service, "23456789");
		waitForText(again, again.getString(R.string.LTT_PE_GOD));
	}

	/** Taps the test button, runs the line test service, and opens the service again on its result. */
	private ServiceActivity testLine(ServiceListActivity list, ServiceActivity service, String srvNum) {
		click(service, findButton(service, service.getString(R.string.LTTF_TEST)));

		Intent started;
		do {
			started = shadowOf(app).getNextStartedService();
		} while (!LineTestIntentService.class.getName().equals(started.getComponent().getClassName()));
		Robolectric.buildService(LineTestIntentService.class, started).create().startCommand(0, 1);
		waitFor(() -> Utils.isLnttCompleted(app));

		ServiceActivity again = openService(list, srvNum);
		showPage(again, R.string.myhkt_linetest);
		waitForText(again, again.getString(R.string.myhkt_linetest_result));
		return again;
	}
}
