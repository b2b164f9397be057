package com.obmemex.myhkt.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.ServiceActivity;
import com.obmemex.myhkt.mymob.MyMobileAccountHelper;
import com.obmemex.myhkt.mymob.activity.MyMobileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My Mobile for a guest: with no number kept the add screen shows; a number and its password are checked (AO_ADDON), kept, and the service screen opens (AO_AUTH). */
@RunWith(RobolectricTestRunner.class)
public class MyMobileActivityTest {

	private ScreenDriver driver;
	private MyMobileActivity mymob;

	@Before
	public void setUp() throws Exception {
		driver = new ScreenDriver();
		// The number store outlives a test (one helper per process): start with none kept.
		MyMobileAccountHelper store = MyMobileAccountHelper.getInstance(RuntimeEnvironment.getApplication());
		for (java.util.HashMap<String, String> rec : store.getList()) store.delete(rec.get("MOBNUM"));
		mymob = Robolectric.buildActivity(MyMobileActivity.class).setup().get();
		ScreenDriver.idle();
	}

	@After
	public void tearDown() throws Exception {
		driver.stop();
	}

	private void add(String num, String pwd) {
		ScreenDriver.type(mymob.findViewById(R.id.mymob_displayname), "Work phone");
		ScreenDriver.type(mymob.findViewById(R.id.mymob_mobilenum), num);
		ScreenDriver.type(mymob.findViewById(R.id.mymob_password), pwd);
		mymob.findViewById(R.id.mymob_login_button).performClick();
	}

	@Test
	public void addedNumberIsKeptAndOpensItsService() {
		add("61234567", "9999");
		ScreenDriver.confirm();
		ScreenDriver.waitFor(() -> !MyMobileAccountHelper.getInstance(mymob).getList().isEmpty());
		assertEquals("61234567", MyMobileAccountHelper.getInstance(mymob).getList().get(0).get("MOBNUM"));
		ScreenDriver.waitFor(() -> {
			Intent next = shadowOf(mymob.getApplication()).peekNextStartedActivity();
			return next != null && ServiceActivity.class.getName().equals(next.getComponent().getClassName());
		});
		assertTrue(ScreenDriver.texts(mymob.findViewById(R.id.mymob_commonview)).contains("Work phone"));
	}

	/** A number of other than 8 digits is refused before sending; a wrong password is refused by the server and nothing is kept. */
	@Test
	public void checksBeforeSendingAndWrongPassword() {
		add("6123456", "9999");
		assertEquals(mymob.getString(R.string.REGM_IVMOB), ScreenDriver.dialogText());
		ScreenDriver.confirm();
		add("61234567", "1111");
		ScreenDriver.confirm();
		ScreenDriver.waitFor(() -> mymob.getString(R.string.MYMOB_RC_MM_MMP_IVPWD).equals(ScreenDriver.dialogText()));
		assertTrue(MyMobileAccountHelper.getInstance(mymob).getList().isEmpty());
	}
}
