package com.obmemex.myhkt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.model.HomeButtonItem;
import com.obmemex.myhkt.model.PushData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launch: the splash registers the push token and opens the home menu, as a guest or keeping a login; a notification's message shows there. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ScreenTestBase {

	@Test
	public void launchOpensHomeAndGatesAccount() {
		SplashActivity splash = open(SplashActivity.class, new Intent(app, SplashActivity.class));
		MainMenuActivity home = next(MainMenuActivity.class);
		assertTrue(splash.isFinishing());
		assertTrue(ClnEnv.hasSessTok());
		// the device's push token is kept and registered with the backend
		String token = ClnEnv.getPref(app, app.getString(R.string.CONST_PREF_GCM_REGID), "");
		assertFalse(token.isEmpty());
		assertEquals("", server.getStore().pushDevs.get(token));
		assertTrue(visibleTexts(home).contains(app.getString(R.string.MYHKT_HOME_BTN_ACCT)));

		// My Account needs a login: the guest is sent to it, which then goes on to the account
		GridView grid = home.findViewById(R.id.mainmenu_gridlayout);
		tap(grid.getChildAt(0));
		LoginActivity login = next(LoginActivity.class);
		assertEquals(HomeButtonItem.MAINMENU.MYACCT, login.getIntent().getSerializableExtra("CLICKBUTTON"));
	}

	@Test
	public void generalMessageNotificationShowsOnHomeKeepingTheLogin() {
		logInAsAlice(open(LoginActivity.class, new Intent(app, LoginActivity.class)));
		next(MainMenuActivity.class);
		String sessTok = ClnEnv.getSessTok();
		PushData pushData = new PushData();
		pushData.setMessage("Service notice");
		Intent intent = new Intent(app, SplashActivity.class);
		intent.putExtra("GENMSG_READNOW", true);
		intent.putExtra("SERIAL_GENMSG", pushData);
		open(SplashActivity.class, intent);
		next(MainMenuActivity.class);
		assertEquals("Service notice", dialogText());
		// no new session replaces the login's: its account calls stay authorised
		assertEquals(sessTok, ClnEnv.getSessTok());
		assertTrue(ClnEnv.isLoggedIn());
	}

	@Test
	public void newBillNotificationWaitsForTheLogin() {
		PushData bill = new PushData();
		bill.setType("N");
		bill.setMessage("Your bill is ready");
		bill.setLoginId("alice@example.com");
		bill.setAcctNum("10000001");
		Intent intent = new Intent(app, SplashActivity.class);
		intent.putExtra("BILLMSG_READNOW", true);
		intent.putExtra("SERIAL_BILLMSG", bill);
		open(SplashActivity.class, intent);
		next(MainMenuActivity.class);
		// the guest is not told off: the message waits for the login it names
		logInAsAlice(open(LoginActivity.class, new Intent(app, LoginActivity.class)));
		next(MainMenuActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
		assertEquals("Your bill is ready", dialogText());
		next(ServiceListActivity.class);
	}
}
