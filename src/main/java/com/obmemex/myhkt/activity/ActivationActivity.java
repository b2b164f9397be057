/*
 * Reads the login id and password from the intent, then builds a numeric code field with confirm
 * and resend buttons. Each request goes through APIsManager with this screen as listener. The
 * replies come back to onSuccess, which chains a successful activation into a login test and the
 * login reply into keepLoginAndGoHome. onFail turns each error into a dialog. Every request is
 * built from the loginId and pwd fields, which are set in onCreate before any button can be
 * pressed.
 */
package com.obmemex.myhkt.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmemex.dango.shared.cra.AcMainCra;
import com.obmemex.dango.shared.cra.LgiCra;
import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.lib.ui.HKTButton;
import com.obmemex.myhkt.lib.ui.RegInputItem;

/**
 * Activates a new login with the code sent by SMS (SMSACT) or asks for a new code (RG_ACTCD).
 * Opened after sign-up and when a login is not yet active, with LOGINID and PWD; once the login
 * is active it logs in with them and opens the main menu.
 */
public class ActivationActivity extends BaseEdgeActivity {

	/**
	 * Stays empty, not null, when the intent has no extras or no LOGINID, so requests then carry
	 * empty strings.
	 */
	private String loginId = "";
	private String pwd = "";
	/**
	 * Set in initViews and read by doActivate.
	 */
	private RegInputItem regInputCode;

	@Override
	protected View getContentView() {
		return findViewById(R.id.activation_frame);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			loginId = b.getString("LOGINID", "");
			pwd = b.getString("PWD", "");
		}
		// The locale is applied before setContentView so that the inflated layout and the later
		// getResString calls use the app language.
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		setContentView(R.layout.activity_activation);
		// Must follow setContentView, because getRootView looks up activation_frame; before that
		// it is null and applyEdgeToEdge does nothing.
		applyEdgeToEdge(getRootView());
		initViews();
	}

	@Override
	protected final void onResume() {
		super.onResume();
		// Runs on every resume, replacing the MODULE_HOME default set in BaseActivity.onCreate, so
		// openLiveChat opens the registration module.
		moduleId = getResources().getString(R.string.MODULE_REG);
	}

	private void initViews() {
		((TextView) findViewById(R.id.navbar_title)).setText(getResString(R.string.myhkt_activation_title));
		((ImageView) findViewById(R.id.navbar_button_left)).setImageResource(R.drawable.btn_back);
		findViewById(R.id.navbar_button_left).setOnClickListener(v -> onBackPressed());
		((TextView) findViewById(R.id.activation_txt)).setText(getResString(R.string.myhkt_activation_intro));
		regInputCode = findViewById(R.id.activation_input_code);
		regInputCode.initViews(this, getResString(R.string.myhkt_activation_code), "", "", InputType.TYPE_CLASS_NUMBER);
		HKTButton confirmBtn = findViewById(R.id.activation_btn_confirm);
		confirmBtn.initViews(this, getResString(R.string.myhkt_activation_confirm), -1);
		confirmBtn.setOnClickListener(v -> doActivate());
		HKTButton resendBtn = findViewById(R.id.activation_btn_resend);
		resendBtn.initViews(this, 1, getResString(R.string.myhkt_activation_resend), -1);
		// The resend request carries only the SveeRec built from the stored login id and password.
		resendBtn.setOnClickListener(v -> {
			LgiCra cra = new LgiCra();
			cra.setISveeRec(sveeRec());
			APIsManager.doRegenActCode(this, cra);
		});
	}

	/**
	 * A new record is built for each request from the current field values.
	 */
	private SveeRec sveeRec() {
		SveeRec sveeRec = new SveeRec();
		sveeRec.loginId = loginId;
		sveeRec.pwd = pwd;
		return sveeRec;
	}

	// The activation code travels as iOrigPwd with the login id.
	private void doActivate() {
		AcMainCra cra = new AcMainCra();
		cra.setILoginId(loginId);
		cra.setISveeRec(sveeRec());
		cra.setIOrigPwd(regInputCode.getInput().trim());
		APIsManager.doSMSActivation(this, cra);
	}

	@Override
	public void onSuccess(APIsResponse response) {
		super.onSuccess(response);
		if (response == null) return;
		// After activation succeeds, the same credentials are sent as a login test; the
		// save-password preference defaults to true when it was never stored.
		if (APIsManager.SMSACT.equals(response.getActionTy())) {
			LgiCra cra = new LgiCra();
			cra.setISveeRec(sveeRec());
			APIsManager.doLoginTest(this, cra, ClnEnv.getPref(this, getString(R.string.CONST_PREF_SAVEPASSWORD), true));
		} else if (APIsManager.RG_ACTCD.equals(response.getActionTy())) {
			displayDialog(this, getResString(R.string.myhkt_activation_resent));
		} else if (APIsManager.LGI.equals(response.getActionTy())) {
			// The login reply's cra is taken as an LgiCra, the session is kept, and this screen
			// finishes behind the main menu.
			keepLoginAndGoHome((LgiCra) response.getCra(), loginId, pwd,
					ClnEnv.getPref(this, getString(R.string.CONST_PREF_SAVEPASSWORD), true));
		}
	}

	@Override
	public void onFail(APIsResponse response) {
		super.onFail(response);
		if (response == null) return;
		// Failures are checked in order: a server message first, then the session-expired code,
		// then the reply code interpreted for the SMS activation module.
		if (response.getMessage() != null && !"".equals(response.getMessage())) {
			displayDialog(this, response.getMessage());
		} else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
			ivSessDialog();
		} else {
			displayDialog(this, InterpretRCManager.interpretRC_SmsActnMdu(this, response.getReply()));
		}
	}
}
