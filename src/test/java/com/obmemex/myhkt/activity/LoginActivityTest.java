/*
 * Drives the login screen. With a valid account it reaches the main menu with the session set and
 * the remember-password switch saved as off. The first side-menu entry then logs out after
 * confirmation. A blank password gets the screen's own login-failure text, while a wrong one gets
 * the text mapped from RC_LOGIN_FAIL.
 */
package com.obmemex.myhkt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.model.HomeButtonItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login with a good and a wrong password, the empty-field check, and logout from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ScreenTestBase {

	/**
	 * Opens a fresh login screen, fills both fields and presses login. The caller reads the
	 * outcome from the dialog or from the next screen.
	 */
	private LoginActivity login(String loginId, String pwd) {
		LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
		type(login, R.id.login_input_userid, loginId);
		type(login, R.id.login_input_pw, pwd);
		click(login, R.id.login_login_btn);
		return login;
	}

	@Test
	public void goodPasswordLogsInThenSideMenuLogsOut() {
		LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
		// One click turns the switch off. The saved preference is read below with a default of
		// true, so false shows that the value was written.
		click(login, R.id.login_remember_pw_sb); // the password is not to be kept
		type(login, R.id.login_input_userid, "alice@example.com");
		type(login, R.id.login_input_pw, "Passw0rd1");
		click(login, R.id.login_login_btn);
		MainMenuActivity home = next(MainMenuActivity.class);
		assertTrue(ClnEnv.isLoggedIn());
		assertEquals("alice@example.com", ClnEnv.getSessionLoginID());
		assertFalse(ClnEnv.getPref(app, app.getString(R.string.CONST_PREF_SAVEPASSWORD), true));

		ListView menu = (ListView) ((ViewGroup) home.findViewById(R.id.menu_frame)).getChildAt(0);
		// The logout entry is first in the menu, so it is read as item 0 and tapped as child 0.
		assertEquals(app.getString(R.string.myhkt_menu_logout), ((HomeButtonItem) menu.getAdapter().getItem(0)).title);
		click(home, R.id.navbar_button_left); // opens the side menu
		tap(menu.getChildAt(0));
		assertEquals(app.getString(R.string.myhkt_confirmlogout), dialogText());
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertFalse(ClnEnv.isLoggedIn());
	}

	@Test
	public void emptyThenWrongPasswordIsRefused() {
		LoginActivity login = login("alice@example.com", "");
		assertEquals(app.getString(R.string.LGIM_LOGIN_FAIL), dialogText());
		// The error dialog has to be dismissed before the same screen is used again.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		type(login, R.id.login_input_pw, "wrong1234");
		click(login, R.id.login_login_btn);
		assertEquals(ClnEnv.getRPCErrMsg(app, "RC_LOGIN_FAIL"), dialogText());
		assertFalse(ClnEnv.isLoggedIn());
	}
}
