/*
 * Shows one alert that cannot be cancelled, chosen by the DIALOGTYPE extra, when the activity is
 * created and again for each new intent. Each button runs its own step and then finishes the
 * activity. These steps clear the session and return to the main menu, open the store, mark the
 * version check as done, or clear a push-notice flag. A missing type (0) or an unknown type
 * finishes at once and shows nothing.
 */
package com.obmemex.myhkt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.obmemex.myhkt.activity.MainMenuActivity;
import com.obmemex.myhkt.util.Constant;

/**
 * A dialog that services and receivers open over whatever screen shows. The extra DIALOGTYPE
 * (an R.string.CONST_DIALOG_* id) picks it: session timeout, line test started or done, forced or
 * optional update, general message, new bill or late payment.
 */
public class GlobalDialog extends FragmentActivity {

	/**
	 * Kept so that a later intent can dismiss this alert before it builds a new one.
	 */
	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showDialog(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Later getIntent calls then see the newest type instead of the one that started the
		// activity.
		setIntent(intent);
		showDialog(intent);
	}

	private void showDialog(Intent intent) {
		// Closes the previous alert so that two alerts never stack.
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
		int dialogType = intent.getIntExtra("DIALOGTYPE", 0);
		// Back and outside taps do not close the alert, so the activity ends only through a
		// button.
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);

		if (dialogType == R.string.CONST_DIALOG_SESSION_TIMEOUT) {
			builder.setMessage(getString(R.string.DLGM_ABORT_SESSEND))
					.setPositiveButton(getString(R.string.btn_ok), (d, w) -> {
						// Clears the session state before the main menu opens. CLEAR_TOP with
						// SINGLE_TOP reuses an open main menu and drops the screens above it.
						ClnEnv.clear(this);
						Intent main = new Intent(this, MainMenuActivity.class);
						main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(main);
						finish();
					});
		} else if (dialogType == R.string.CONST_DIALOG_LNTT_ONSTART || dialogType == R.string.CONST_DIALOG_LNTT_ONRESET) {
			builder.setMessage(getString(R.string.MYHKT_LT_MSG_NORMAL_START_SUCCESS))
					.setPositiveButton(getString(R.string.btn_ok), (d, w) -> finish());
		} else if (dialogType == R.string.CONST_DIALOG_LNTT_RESULT) {
			builder.setMessage(getString(R.string.MYHKT_LT_MSG_COMPLETED))
					.setPositiveButton(getString(R.string.btn_ok), (d, w) -> finish());
		} else if (dialogType == R.string.CONST_DIALOG_VC_FORCE_UPDATE) {
			builder.setMessage(getString(R.string.MYHKT_VC_FORCE_UPDATE))
					.setPositiveButton(getString(R.string.MYHKT_BTN_UPDATE), (d, w) -> {
						openStore();
						// finishAffinity closes every activity of the task, so a forced update
						// leaves the app.
						finishAffinity();
					});
		} else if (dialogType == R.string.CONST_DIALOG_VC_OPTION_UPDATE) {
			builder.setMessage(getString(R.string.MYHKT_VC_OPTION_UPDATE))
					.setPositiveButton(getString(R.string.MYHKT_BTN_UPDATE), (d, w) -> {
						openStore();
						finish();
					})
					.setNegativeButton(getString(R.string.MYHKT_BTN_LATER), (d, w) -> {
						// Choosing later marks the version check as done.
						ClnEnv.isVCFinish = true;
						finish();
					});
		} else if (dialogType == R.string.CONST_DIALOG_MSG_GEN) {
			builder.setMessage(ClnEnv.getPushDataGen() == null ? "" : ClnEnv.getPushDataGen().getMessage())
					.setPositiveButton(getString(R.string.btn_ok), (d, w) -> {
						// Turns off the general-message notice flag so this message is not shown
						// again.
						ClnEnv.setPref(this, getString(R.string.CONST_PREF_GENMSG_NOTICEFLAG), false);
						finish();
					});
		} else if (dialogType == R.string.CONST_DIALOG_MSG_NEW_BILL || dialogType == R.string.CONST_DIALOG_MSG_LATE_PAYMENT) {
			builder.setMessage(ClnEnv.getPushDataBill() == null ? "" : ClnEnv.getPushDataBill().getMessage())
					.setPositiveButton(getString(R.string.btn_ok), (d, w) -> {
						Utils.clearBillMsgService(this);
						finish();
					});
		} else {
			// Finishes the activity, and the return skips creating and showing an alert.
			finish();
			return;
		}
		dialog = builder.create();
		dialog.show();
	}

	private void openStore() {
		try {
			// Tries the market link first. If starting it throws, for example when no app can
			// handle it, the web store link is used instead.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Constant.URL_DEEP_LINK_MARKET, getPackageName()))));
		} catch (Exception e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Constant.URL_DEEP_LINK_GOOGLE, getPackageName()))));
		}
	}
}
