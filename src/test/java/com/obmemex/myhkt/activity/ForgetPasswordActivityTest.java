package com.obmemex.myhkt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.myhkt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Forgotten password: an unknown HKID is refused; find the customer by HKID (a changed HKID is
 * looked up again), ask for a new password, then set one at login that passes the password rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest extends ScreenTestBase {

	@Test
	public void unknownDocumentIsRefusedThenNewPasswordIsSentAndReset() {
		ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, new Intent(app, ForgetPasswordActivity.class));
		type(forget, R.id.forgetpassword_input_hkid, "Z9999999");
		click(forget, R.id.forgetpassword_btn_confirm);
		assertEquals(app.getString(R.string.FGCM_NO_RELV_RCUS), dialogText());
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);

		type(forget, R.id.forgetpassword_input_hkid, "c3456789");
		click(forget, R.id.forgetpassword_btn_confirm);
		waitFor(() -> forget.findViewById(R.id.forgetpassword_whichone_container).getVisibility() == View.VISIBLE);
		// the document is changed: its own customer is looked up
		type(forget, R.id.forgetpassword_input_hkid, "a1234563");
		click(forget, R.id.forgetpassword_btn_confirm);
		waitFor(() -> forget.findViewById(R.id.forgetpassword_whichone_container).getVisibility() == View.VISIBLE);
		click(forget, R.id.forgetpassword_password_checkbox);
		click(forget, R.id.forgetpassword_btn_confirm);
		assertEquals(app.getString(R.string.myhkt_forgetpw_sent), dialogText());

		// the mailed password is temporary: logging in with it asks for a new one
		SveeRec svee = server.getStore().findAcct("alice@example.com").sveeRec;
		assertNotEquals("Passw0rd1", svee.pwd);
		LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
		type(login, R.id.login_input_userid, "alice@example.com");
		type(login, R.id.login_input_pw, svee.pwd);
		click(login, R.id.login_login_btn);
		ResetPwdActivity reset = next(ResetPwdActivity.class);
		type(reset, R.id.resetpwd_pwd_etxt, "ab");
		type(reset, R.id.resetpwd_retypepwd_etxt, "ab");
		click(reset, R.id.resetpwd_btn_confirm);
		assertEquals(app.getString(R.string.REGM_ILPWD), dialogText());
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		type(reset, R.id.resetpwd_pwd_etxt, "NewPass99");
		type(reset, R.id.resetpwd_retypepwd_etxt, "NewPass99");
		click(reset, R.id.resetpwd_btn_confirm);
		next(MainMenuActivity.class);
		assertEquals("NewPass99", svee.pwd);
	}
}
