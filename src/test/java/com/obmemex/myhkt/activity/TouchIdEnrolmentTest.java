package com.obmemex.myhkt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Touch ID enrolment: welcome, password, fingerprint (Robolectric's reader), server, completed. */
@RunWith(RobolectricTestRunner.class)
public class TouchIdEnrolmentTest extends ScreenTestBase {

	@Test
	public void fingerprintLoginIsActivated() {
		ShadowFingerprintManager reader = Shadow.extract(app.getSystemService(FingerprintManager.class));
		reader.setIsHardwareDetected(true);
		reader.setDefaultFingerprints(1);

		logInAsAlice(open(LoginActivity.class, new Intent(app, LoginActivity.class)));
		next(MainMenuActivity.class);

		TouchIdWelcomeActivity welcome = open(TouchIdWelcomeActivity.class, new Intent(app, TouchIdWelcomeActivity.class));
		click(welcome, R.id.ti_btn_activate_now);
		TouchIdLoginActivationActivity activation = next(TouchIdLoginActivationActivity.class);
		type(activation, R.id.login_input_pw, "Passw0rd1");
		click(activation, R.id.btn_show_touch_id);
		reader.authenticationSucceeds();
		waitFor(() -> visibleTexts(activation).contains(app.getString(R.string.fp_activation_completed_title)));

		assertTrue(Utils.isTouchIDLoginActivated(app));
		assertEquals("alice@example.com", ClnEnv.getPref(app, "con.pccw.touch_id.default.user_id", ""));
	}
}
