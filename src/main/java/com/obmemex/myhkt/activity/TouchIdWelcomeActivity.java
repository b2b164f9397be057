/*
 * The screen is left in one of two ways. If activation completes, it passes RESULT_OK up to its
 * caller. If it is dismissed in any other way, it adds one to a stored counter and answers
 * RESULT_CANCELED.
 */
package com.obmemex.myhkt.activity;

import android.content.Intent;
import android.os.Bundle;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.databinding.ActivityTouchIdWelcomeBinding;
import com.obmemex.myhkt.util.Constant;

/**
 * Offers fingerprint login (from the main menu banner, request 1111): its steps, "activate now",
 * which opens the activation screen on a device with an enrolled fingerprint, and "later"/close,
 * which are counted.
 */
public class TouchIdWelcomeActivity extends BaseActivity {

	/**
	 * This request code is separate from the 1111 its own caller uses, so onActivityResult only
	 * acts on the activation screen's answer.
	 */
	private static final int REQUEST_ACTIVATION = 1112;
	private ActivityTouchIdWelcomeBinding binding;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		binding = ActivityTouchIdWelcomeBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		binding.mainViewTitle.setText(getResString(R.string.fp_welcome_title));
		binding.welcomeMessage.setText(getResString(R.string.fp_welcome_msg));
		binding.activate1.setText(getResString(R.string.fp_welcome_step1));
		binding.activate2.setText(getResString(R.string.fp_welcome_step2));
		binding.activate3.setText(getResString(R.string.fp_welcome_step3));
		binding.tiBtnActivateNow.initViews(this, getResString(R.string.fp_welcome_activate_now), -1);
		binding.tiBtnActivateLater.setText(getResString(R.string.fp_welcome_activate_later));
		binding.tiBtnClose.setText(getResString(R.string.fp_welcome_close));
		binding.tiBtnActivateNow.setOnClickListener(v -> {
			// Without an enrolled fingerprint, a dialog is shown and the screen stays open.
			if (Utils.isTouchIDEnrolledByUser(this)) {
				startActivityForResult(new Intent(this, TouchIdLoginActivationActivity.class), REQUEST_ACTIVATION);
				overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
			} else {
				DialogHelper.createSimpleDialog(this, getString(R.string.fp_welcome_not_enrolled_alert_msg));
			}
		});
		binding.tiBtnActivateLater.setOnClickListener(v -> onBackPressed());
		binding.tiBtnClose.setOnClickListener(v -> onBackPressed());
		binding.touchIdButtonClose.setOnClickListener(v -> onBackPressed());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as backing out of activation, leaves this screen open for another
		// try.
		if (requestCode == REQUEST_ACTIVATION && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public final void onBackPressed() {
		// Later, close, the X button and system back all come here. With no stored value the
		// counter reads 0 and is saved as 1; a stored 2 becomes 3.
		int count = ClnEnv.getPref(getApplicationContext(), Constant.TOUCH_ID_WELCOME_TOUCH_ID_COUNTER, 0);
		ClnEnv.setPref(getApplicationContext(), Constant.TOUCH_ID_WELCOME_TOUCH_ID_COUNTER, count + 1);
		setResult(RESULT_CANCELED);
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
	}
}
