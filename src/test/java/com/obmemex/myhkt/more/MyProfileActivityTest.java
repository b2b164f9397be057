/*
 * Logs in to My Profile and tries a password change three times through a helper that fills the
 * three fields and presses update. It then updates the contact email on the contact tab.
 */
package com.obmemex.myhkt.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.MyProfileActivity;
import com.obmemex.myhkt.model.HomeButtonItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My Profile: change the password from the login page (its checks first), then update the contact on the contact page, reached by its tab. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest extends MoreTestBase {

	private MyProfileActivity prof;

	/**
	 * The three fields take the current password, the new one and its repeat, in that order,
	 * whatever their ids say.
	 */
	private void changePwd(String cur, String pwd, String again) {
		type(prof, R.id.myproflogin_changepw_name_et, cur);
		type(prof, R.id.myproflogin_changepw_email_et, pwd);
		type(prof, R.id.myproflogin_changepw_mobnum_et, again);
		click(prof, R.id.myproflogin_changepw_btn_update);
	}

	@Test
	public void changePasswordAndContact() {
		prof = login(HomeButtonItem.MAINMENU.MYPROFILE, MyProfileActivity.class);
		click(prof, R.id.myprofloginid_changepwd);
		changePwd("Passw0rd1", "abc", "abc");
		assertEquals(prof.getString(R.string.PAMM_NAPWD), dialogText());
		ok();
		changePwd("Passw0rd1", "Newpass12", "Newpass13");
		assertEquals(prof.getString(R.string.PAMM_IVCFMPWD), dialogText());
		ok();
		// Only this third try, with a matching repeat, gets the done message.
		changePwd("Passw0rd1", "Newpass12", "Newpass12");
		assertEquals(prof.getString(R.string.PAMM_DONE), dialogText());
		ok();
		// Both the test server's account and the session keep the new password.
		assertEquals("Newpass12", server.getStore().findAcct("alice@example.com").sveeRec.pwd);
		assertEquals("Newpass12", ClnEnv.getSessionPassword());
		// The login page with its change button is still in place after the change.
		assertNotNull(prof.findViewById(R.id.myprofloginid_changepwd));

		tapTab(prof, prof.getString(R.string.myprof_tab_contact));
		typeText(prof, R.id.myprofcontact_email_et, "alice@example.org");
		click(prof, R.id.myprofcontact_btn_update);
		assertEquals(prof.getString(R.string.myprof_ctac_done), dialogText());
	}
}
