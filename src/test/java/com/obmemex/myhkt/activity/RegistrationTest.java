/*
 * These tests drive sign-up and account activation through ScreenTestBase's helpers, against the
 * server that base class starts for each test class. registerMobile fills in RegBasicActivity and
 * confirms on RegConfirmActivity; the caller then reads the dialog the app shows and follows the
 * screen it opens next. Other tests open a screen directly with an Intent, or build a RegInputItem
 * from an attribute set. dialogText only returns a dialog newer than the last one it read, so each
 * result must be read before its button is tapped.
 */
package com.obmemex.myhkt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmemex.dango.shared.cra.LgiCra;
import com.obmemex.dango.shared.entity.CustRec;
import com.obmemex.dango.shared.entity.QualSvee;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.RegInputItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign-up: service and details, confirm and terms, then activation by the SMS code and login. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends ScreenTestBase {

	@Test
	public void registerActivateAndLogIn() {
		registerMobile(false, "B2345678", "61234567", "Dave");
		// A new registration is expected to leave the account inactive; the positive button of
		// this dialog leads on to activation.
		assertEquals(app.getString(R.string.LGI_INACTIVE_SVEE), dialogText());
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);

		ActivationActivity activation = next(ActivationActivity.class);
		// The code is read from the server's store under the login id that registerMobile derived
		// from "Dave", so both places must keep the same lowercase form.
		type(activation, R.id.activation_input_code, server.getStore().findAcct("dave@example.com").actCd);
		click(activation, R.id.activation_btn_confirm);
		// next waits for the app to start the main menu, so the session checks below run only
		// after activation and login have finished.
		next(MainMenuActivity.class);
		assertTrue(ClnEnv.isLoggedIn());
		assertEquals("dave@example.com", ClnEnv.getSessionLoginID());
	}

	@Test
	public void inactiveLoginIsSentToActivation() {
		// The test relies on the server's store holding this account as not yet activated.
		LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
		type(login, R.id.login_input_userid, "carol@example.com");
		type(login, R.id.login_input_pw, "Hello1234");
		click(login, R.id.login_login_btn);
		assertEquals(app.getString(R.string.LGI_INACTIVE_SVEE), dialogText());
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);

		ActivationActivity activation = next(ActivationActivity.class);
		click(activation, R.id.activation_btn_resend);
		assertEquals(app.getString(R.string.myhkt_activation_resent), dialogText());
		// The dialog must be dismissed first, because type calls reach, which fails while a dialog
		// covers the screen.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		// This code is expected not to match the issued one, so the app answers with the
		// SACM_ACTCODE_MM message.
		type(activation, R.id.activation_input_code, "000000");
		click(activation, R.id.activation_btn_confirm);
		assertEquals(app.getString(R.string.SACM_ACTCODE_MM), dialogText());
	}

	@Test
	public void unknownPassportGetsThePassportMessage() {
		// Passing true selects the passport option, and the server is expected to know no customer
		// with this document number.
		registerMobile(true, "X9999999", "69999999", "Erin");
		assertEquals(app.getString(R.string.REGM_NO_CUSTOMER_NOPP), dialogText());
	}

	@Test
	public void accountInfoShowsAPassportHoldersDocumentAsAPassport() {
		CustRec cust = new CustRec();
		// With the document type set to DT_PASS, the screen must select the right-hand option of
		// its document toggle, the same side registerMobile taps to choose a passport.
		cust.docTy = CustRec.DT_PASS;
		cust.docNum = "K7654321";
		LgiCra cra = new LgiCra();
		cra.setOQualSvee(new QualSvee());
		cra.getOQualSvee().setCustRec(cust);
		// The screen reads the login id, the error code and the login record from these extras, so
		// it opens as it would after a login reported RC_FILL_SVEE.
		RegAccInfoActivity info = open(RegAccInfoActivity.class, new Intent(app, RegAccInfoActivity.class)
				.putExtra("LOGINID", "bob@example.com").putExtra("ERRCODE", "RC_FILL_SVEE").putExtra("LOGINCRA", cra));
		assertTrue(info.findViewById(R.id.regaccinfo_doctype_lrbtn).findViewById(R.id.lrbutton_right).isSelected());
	}

	@Test
	public void inputItemTakesAPlainTextLabel() {
		// The label is given as a plain string rather than a resource reference, and it must still
		// appear in the item's label view.
		RegInputItem item = new RegInputItem(app, Robolectric.buildAttributeSet().addAttribute(R.attr.labelText, "Password").build());
		assertEquals("Password", ((TextView) item.findViewById(R.id.reg_input_layouttxt)).getText().toString());
	}

	/** Fills in sign-up for a mobile (CSL) service, with an HKID or a passport, and confirms it. */
	private void registerMobile(boolean passport, String docNum, String mobile, String name) {
		RegBasicActivity basic = open(RegBasicActivity.class, new Intent(app, RegBasicActivity.class));
		ViewGroup services = basic.findViewById(R.id.regacc_service_container);
		// This picks the second entry of the container's second child, so reordering the service
		// layout changes which service is chosen.
		tap(((ViewGroup) services.getChildAt(1)).getChildAt(1)); // the mobile service (CSL)
		if (passport) click(basic, R.id.lrbutton_right);
		type(basic, R.id.regbasic_input_hkid, docNum);
		type(basic, R.id.regbasic_input_accnum, mobile);
		type(basic, R.id.regbasic_input_loginid, name.toLowerCase() + "@example.com");
		type(basic, R.id.regbasic_input_pw, name + "1234");
		type(basic, R.id.regbasic_input_repw, name + "1234");
		type(basic, R.id.regbasic_input_nickname, name);
		// The service number also serves as the mobile number for password reset.
		type(basic, R.id.regbasic_input_mobile_reset, mobile);
		click(basic, R.id.regservice_btn_next);

		RegConfirmActivity confirm = next(RegConfirmActivity.class);
		// The terms box is ticked before confirming; the confirm tap sends the registration, and
		// its result shows as the dialog the caller reads.
		click(confirm, R.id.regconfirm_checkbox);
		click(confirm, R.id.regconfirm_btn_confirm);
	}
}
