/*
 * Opens a fixed line and a broadband service from the logged-in service list and checks what their
 * bill pages show.
 */
package com.obmemex.myhkt.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.ServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bills of a fixed line, its billing information read, and an update refused by its checks; a broadband service with no bill. */
@RunWith(RobolectricTestRunner.class)
public class BillTest extends ServiceTestBase {

	@Test
	public void billInfoIsReadAndANonEnglishAddressRefused() {
		ServiceActivity service = openService(login(), "23456789");
		waitForText(service, "05/12/2026");

		click(service, findButton(service, service.getString(R.string.svc_bill_info)));
		// The form fills in only after its data arrives, so the test waits for the first address
		// line instead of reading it at once.
		waitFor(() -> "FLAT A 10/F".equals(((EditText) service.findViewById(R.id.billinfo_opt2_etxt_addr1)).getText().toString()));
		waitForText(service, "ALICE CHAN");

		((EditText) service.findViewById(R.id.billinfo_opt2_etxt_addr3)).setText("九龍");
		// The update is refused with a dialog, and its text must be the message for that address
		// line.
		click(service, R.id.billinfolts_btn_right);
		assertEquals(service.getString(R.string.BUPLTM_ADR_NOTASC), dialogText());
	}

	@Test
	public void aServiceWithNoBillStillOffersPpsAndBillInfo() {
		ServiceActivity service = openService(login(), "00012345");
		waitForText(service, service.getString(R.string.BIIMM_NOBILL));
		waitForText(service, service.getString(R.string.svc_bill_pps));
		waitForText(service, service.getString(R.string.svc_bill_info));
	}
}
