package com.obmemex.myhkt.more;

import static org.junit.Assert.assertEquals;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.MyProfileActivity;
import com.obmemex.myhkt.model.HomeButtonItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My Profile: change the password from the login page (its checks first); update the contact. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

	private ScreenDriver driver;
	private MyProfileActivity prof;

	@Before
	public void setUp() throws Exception {
		driver = new ScreenDriver();
		prof = driver.login("alice@example.com", "Passw0rd1", HomeButtonItem.MAINMENU.MYPROFILE, MyProfileActivity.class);
	}

	@After
	public void tearDown() throws Exception {
		driver.stop();
	}

	private void changePwd(String cur, String pwd, String again) {
		ScreenDriver.type(prof.findViewById(R.id.myproflogin_changepw_name_et), cur);
		ScreenDriver.type(prof.findViewById(R.id.myproflogin_changepw_email_et), pwd);
		ScreenDriver.type(prof.findViewById(R.id.myproflogin_changepw_mobnum_et), again);
		prof.findViewById(R.id.myproflogin_changepw_btn_update).performClick();
	}

	@Test
	public void changePassword() {
		prof.findViewById(R.id.myprofloginid_changepwd).performClick();
		ScreenDriver.idle();
		changePwd("Passw0rd1", "abc", "abc");
		assertEquals(prof.getString(R.string.PAMM_NAPWD), ScreenDriver.dialogText());
		ScreenDriver.confirm();
		changePwd("Passw0rd1", "Newpass12", "Newpass13");
		assertEquals(prof.getString(R.string.PAMM_IVCFMPWD), ScreenDriver.dialogText());
		ScreenDriver.confirm();
		changePwd("Passw0rd1", "Newpass12", "Newpass12");
		ScreenDriver.waitFor(() -> prof.getString(R.string.PAMM_DONE).equals(ScreenDriver.dialogText()));
		assertEquals("Newpass12", driver.server.getStore().findAcct("alice@example.com").sveeRec.pwd);
		assertEquals("Newpass12", ClnEnv.getSessionPassword());
		// Back on the login id page.
		ScreenDriver.confirm();
		assertEquals(true, prof.findViewById(R.id.myprofloginid_changepwd) != null);
	}

	@Test
	public void contactUpdate() {
		prof.<androidx.viewpager.widget.ViewPager>findViewById(R.id.activity_myprofile_view).setCurrentItem(1);
		ScreenDriver.idle();
		ScreenDriver.type(prof.findViewById(R.id.myprofcontact_email_et), "alice@example.org");
		prof.findViewById(R.id.myprofcontact_btn_update).performClick();
		ScreenDriver.waitFor(() -> prof.getString(R.string.myprof_ctac_done).equals(ScreenDriver.dialogText()));
	}
}
