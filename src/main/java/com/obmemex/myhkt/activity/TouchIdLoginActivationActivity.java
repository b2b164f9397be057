/*
 * Builds the password page, then hands the activate button to TouchIDClickListener, which answers
 * through the OnTouchIdActivityListener methods below. A read fingerprint leads to
 * onTouchIdSuccess, which sends the session login ID and the typed password to the server. The
 * server's answer comes back in onSuccess or onFail. Only a FINGERPRCFG success saves anything and
 * swaps in the completed page, so a failure leaves the password page as it was.
 */
package com.obmemex.myhkt.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.obmemex.dango.shared.cra.LgiCra;
import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.databinding.ActivityTouchIdLoginActivationBinding;
import com.obmemex.myhkt.databinding.ActivityTouchIdLoginActivationCompletedBinding;
import com.obmemex.myhkt.touchId.OnTouchIdActivityListener;
import com.obmemex.myhkt.touchId.TouchIDClickListener;
import com.obmemex.myhkt.util.Constant;

/**
 * Turns fingerprint login on for the logged-in user: the typed password must be the saved one
 * (TouchIDClickListener), the fingerprint is read, the server is told (FINGERPRCFG), and the
 * credentials become the Touch ID default. The completed page then closes it with RESULT_OK.
 */
public class TouchIdLoginActivationActivity extends BaseEdgeActivity implements OnTouchIdActivityListener {

	private ActivityTouchIdLoginActivationBinding binding;

	@Override
	protected View getContentView() {
		return binding.loginFrame;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		binding = ActivityTouchIdLoginActivationBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// getContentView reads binding, so nothing may call it before the inflate above has run.
		applyEdgeToEdge(getRootView());

		binding.tacsNavbar.navbarTitle.setText(getResString(R.string.fp_activation_title));
		binding.tacsNavbar.navbarButtonLeft.setImageResource(R.drawable.btn_back);
		binding.tacsNavbar.navbarButtonLeft.setOnClickListener(v -> onBackPressed());
		binding.touchIdTnc.setText(getResString(R.string.fp_activation_tnc));
		binding.loginInputPw.initViews(this, getResString(R.string.myhkt_login_pw_txt), "", "", InputType.TYPE_TEXT_VARIATION_PASSWORD);
		binding.loginInputPw.setMaxLength(16);
		binding.btnShowTouchId.initViews(this, getResString(R.string.fp_activation_button), -1);
		// The listener gets this activity both as its result listener and as the source of
		// getInputPassword.
		binding.btnShowTouchId.setOnClickListener(new TouchIDClickListener(this));
	}

	/**
	 * The field is read again when the fingerprint succeeds and again when the server answers, so
	 * both use whatever the field holds at that moment.
	 */
	public String getInputPassword() {
		return binding.loginInputPw.getInput();
	}

	@Override
	public void onTouchIdSuccess() {
		// The fingerprint flag set to true marks this login request as an activation; the answer
		// arrives with action type FINGERPRCFG.
		SveeRec sveeRec = new SveeRec();
		sveeRec.loginId = ClnEnv.getSessionLoginID();
		sveeRec.pwd = getInputPassword();
		LgiCra cra = new LgiCra();
		cra.setISveeRec(sveeRec);
		cra.setIFingerpr(true);
		APIsManager.activateUserFingerPrint(this, cra);
	}

	@Override
	public void onTouchIdFailed(int touchIdErrCode) {
	}

	@Override
	public void onFingerprintError(int touchIdErrMsg) {
	}

	@Override
	public void onFingerprintLockout(String message) {
		// Only a lockout gets a message here; other fingerprint failures and errors leave the page
		// unchanged.
		displayDialog(this, getResString(R.string.fp_failure_lock_title));
	}

	@Override
	public void onEnterPassword() {
	}

	@Override
	public void onSuccess(APIsResponse response) {
		super.onSuccess(response);
		if (response != null && APIsManager.API_FINGERPRCFG.equals(response.getActionTy())) {
			// The second call takes only the context, so it has to work from the credentials the
			// first call has just saved; the two calls must stay in this order.
			Utils.saveTempUserCredentials(getApplicationContext(), ClnEnv.getSessionLoginID(), getInputPassword());
			Utils.saveTempUserCredentialsAsTouchIdDefault(getApplicationContext());
			ClnEnv.setPref(getApplicationContext(), Constant.TOUCH_ID_LOGIN_ACTIVATED, true);
			// The failure count restarts at 0, so fingerprint login begins with no earlier misses
			// counted.
			ClnEnv.setPref(getApplicationContext(), Constant.TOUCH_ID_FAILURE_COUNT, 0);

			// This replaces the whole view tree. The fields in binding now point at views that are
			// no longer shown, so later reads of the password come from the detached field.
			ActivityTouchIdLoginActivationCompletedBinding completed = ActivityTouchIdLoginActivationCompletedBinding.inflate(getLayoutInflater());
			setContentView(completed.getRoot());
			completed.mainViewTitle.setText(getResString(R.string.fp_activation_completed_title));
			completed.welcomeMessage.setText(getResString(R.string.fp_activation_completed_msg));
			completed.buttonDone.initViews(this, getResString(R.string.fp_activation_done), -1);
			completed.buttonDone.setOnClickListener(v -> {
				// RESULT_OK is what lets TouchIdWelcomeActivity close itself as well, through its
				// onActivityResult.
				setResult(RESULT_OK);
				finish();
			});
		}
	}

	@Override
	public void onFail(APIsResponse response) {
		super.onFail(response);
		if (response == null) return;
		// Errors are shown in this order: a non-empty server message first, then the session
		// dialog for RC_TCSESS_MM (compared ignoring case), then the text that ClnEnv maps from
		// the reply code.
		if (response.getMessage() != null && !"".equals(response.getMessage())) {
			displayDialog(this, response.getMessage());
		} else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
			ivSessDialog();
		} else {
			displayDialog(this, ClnEnv.getRPCErrMsg(this, response.getReply().getCode()));
		}
	}
}
