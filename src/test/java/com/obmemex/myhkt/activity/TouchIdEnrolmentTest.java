package com.obmemex.myhkt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * Touch ID enrolment: the home's fingerprint banner (asked for by the app config, for a logged-in user), welcome,
 * password, fingerprint (Robolectric's reader; three bad fingers close a prompt, the next prompt
 * counts afresh), server, completed.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchIdEnrolmentTest extends ScreenTestBase {

	@Test
	public void fingerprintLoginIsActivated() {
		ShadowFingerprintManager reader = Shadow.extract(app.getSystemService(FingerprintManager.class));
		reader.setIsHardwareDetected(true);
		reader.setDefaultFingerprints(1);

		open(SplashActivity.class, new Intent(app, SplashActivity.class));
		MainMenuActivity guest = next(MainMenuActivity.class);
		waitFor(() -> ClnEnv.getPref(app, Constant.IS_SERVER_TO_SHOW_FP_BANNER, false));
		click(guest, R.id.mainmenu_topbanner); // a guest is offered no fingerprint login
		for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
			assertNotEquals(new ComponentName(app, TouchIdWelcomeActivity.class), started.getComponent());
		}
		// before activation the Login screen is a plain password login, which no prompt covers
		logInAsAlice(open(LoginActivity.class, new Intent(app, LoginActivity.class)));
		MainMenuActivity home = next(MainMenuActivity.class);

		click(home, R.id.mainmenu_topbanner);
		TouchIdWelcomeActivity welcome = next(TouchIdWelcomeActivity.class);
		click(welcome, R.id.ti_btn_activate_now);
		TouchIdLoginActivationActivity activation = next(TouchIdLoginActivationActivity.class);
		type(activation, R.id.login_input_pw, "Passw0rd1");
		click(activation, R.id.btn_show_touch_id);
		for (int i = 0; i < 3; i++) reader.authenticationFails();
		waitFor(() -> activation.getFragmentManager().findFragmentByTag("myFragment") == null);
		click(activation, R.id.btn_show_touch_id);
		reader.authenticationFails();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(activation.getFragmentManager().findFragmentByTag("myFragment"));
		reader.authenticationSucceeds();
		waitFor(() -> visibleTexts(activation).contains(app.getString(R.string.fp_activation_completed_title)));

		assertTrue(Utils.isTouchIDLoginActivated(app));
		assertEquals("alice@example.com", ClnEnv.getPref(app, "con.pccw.touch_id.default.user_id", ""));
	}
}
