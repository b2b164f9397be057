/*
 * Collects a new password twice, checks it against the account record's rules, and asks the server
 * to change it, giving the caller's login password as the old one. The flow runs through
 * callbacks. doReset starts the change, the reset branch of onSuccess starts a login with the new
 * password, and the login branch stores or clears the saved password and hands the session on.
 * Each of these steps reads the new password back from the first input field, so that field must
 * still hold it when the replies arrive.
 */
package com.obmemex.myhkt.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.obmemex.dango.shared.cra.AcMainCra;
import com.obmemex.dango.shared.cra.LgiCra;
import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.ActivityResetpwdBinding;
import com.obmemex.wheat.shared.tool.Reply;

/**
 * A login that must change its password first (RC_RESET_SVEE / RC_INITPWD_SVEE) sets a new one
 * here (RESET), with the password it logged in with (RESETPWD) as the old one. It then logs in
 * with the new password, keeping it when SAVEPWD says so, and opens the main menu.
 */
public class ResetPwdActivity extends BaseEdgeActivity {

	/**
	 * Inflated in onCreate; getContentView and every view lookup go through it, so none of them
	 * work before that.
	 */
	private ActivityResetpwdBinding binding;
	/**
	 * The password the caller logged in with, sent as the original password on the reset; stays
	 * empty when no extras arrive.
	 */
	private String resetPwd = "";
	private boolean isSavePwd;
	/**
	 * Must be present in the extras: doReset and both success branches read its loginId.
	 */
	private SveeRec sveeRec;
	/**
	 * Template for the follow-up login; when absent, onSuccess starts from a fresh LgiCra.
	 */
	private LgiCra loginCra;

	@Override
	protected View getContentView() {
		return binding.resetpwdFrame;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Extras are optional; a missing bundle leaves every field at its default above.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			resetPwd = b.getString("RESETPWD", "");
			isSavePwd = b.getBoolean("SAVEPWD");
			sveeRec = (SveeRec) b.getSerializable("SVEEREC");
			loginCra = (LgiCra) b.getSerializable("LOGINCRA");
		}
		// The locale is applied before inflation so the layout's strings come out in the app
		// language.
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		binding = ActivityResetpwdBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		applyEdgeToEdge(getRootView());
		initViews();
	}

	@Override
	protected final void onResume() {
		super.onResume();
		// Set on every resume, so whatever another screen left in the inherited moduleId is
		// replaced with the login module.
		moduleId = getResources().getString(R.string.MODULE_LGIF);
	}

	private void initViews() {
		binding.resetpwdNavbar.navbarTitle.setText(getResString(R.string.myhkt_myprof_chgpwd));
		binding.resetpwdNavbar.navbarButtonLeft.setImageResource(R.drawable.btn_back);
		binding.resetpwdNavbar.navbarButtonLeft.setOnClickListener(v -> onBackPressed());
		binding.resetpwdHeading.setText(getResString(R.string.myhkt_resetpwd_heading));
		binding.resetpwdPwdTxt.setText(getResString(R.string.myhkt_myprof_newpwd));
		binding.resetpwdRetypepwdTxt.setText(getResString(R.string.myhkt_myprof_retpwd));
		// Both fields are capped at 16 characters; only the first shows the password hint.
		binding.resetpwdPwdEtxt.initViews(this, "", getResString(R.string.REGF_PWD_HINT), "", InputType.TYPE_TEXT_VARIATION_PASSWORD);
		binding.resetpwdPwdEtxt.setMaxLength(16);
		binding.resetpwdRetypepwdEtxt.initViews(this, "", "", "", InputType.TYPE_TEXT_VARIATION_PASSWORD);
		binding.resetpwdRetypepwdEtxt.setMaxLength(16);
		binding.resetpwdBtnCancel.initViews(this, 1, getResString(R.string.myhkt_confirm_cancel), -1);
		binding.resetpwdBtnConfirm.initViews(this, getResString(R.string.myhkt_confirm_submit), -1);
		binding.resetpwdBtnCancel.setOnClickListener(v -> onBackPressed());
		binding.resetpwdBtnConfirm.setOnClickListener(v -> doReset());
	}

	private void doReset() {
		String newPwd = binding.resetpwdPwdEtxt.getInput();
		// Works on a copy, so sveeRec keeps the password it arrived with while rec carries the new
		// one into verifyPwd.
		SveeRec rec = sveeRec.copyMe();
		rec.pwd = newPwd;
		// the new password passes the rules of a password change (ChangePwdFragment) before the match
		Reply reply = rec.verifyPwd();
		// The order of checks decides the message. An empty entry gets the missing-password
		// message before any rule failure, and a rule failure wins over a mismatch, so "abc"
		// retyped as "abd" reports the rule if "abc" breaks one.
		if ("".equals(newPwd)) {
			displayDialog(this, getResString(R.string.PAMM_NAPWD));
		} else if (!reply.isSucc()) {
			displayDialog(this, InterpretRCManager.interpretRC_ChangePassword(this, reply));
		} else if (!newPwd.equals(binding.resetpwdRetypepwdEtxt.getInput())) {
			displayDialog(this, getResString(R.string.PAMM_IVCFMPWD));
		} else {
			// The request carries the login id, the record holding the new password, the old
			// password, and a flag marking it as a password change.
			AcMainCra cra = new AcMainCra();
			cra.setILoginId(rec.loginId);
			cra.setISveeRec(rec);
			cra.setIOrigPwd(resetPwd);
			cra.setIChgPwd(true);
			APIsManager.doResetPwd(this, cra);
		}
	}

	@Override
	public void onSuccess(APIsResponse response) {
		super.onSuccess(response);
		if (response == null) return;
		if (APIsManager.RESET.equals(response.getActionTy())) {
			// The caller's login request is copied so its own record is left alone; the copy gets
			// a record with only the login id and the new password.
			LgiCra cra = loginCra == null ? new LgiCra() : loginCra.copyMe();
			SveeRec rec = new SveeRec();
			rec.loginId = sveeRec.loginId;
			rec.pwd = binding.resetpwdPwdEtxt.getInput();
			cra.setISveeRec(rec);
			APIsManager.doLoginTest(this, cra, isSavePwd);
		} else if (APIsManager.LGI.equals(response.getActionTy())) {
			String newPwd = binding.resetpwdPwdEtxt.getInput();
			// When saving is off, both the id key and the stored password are written as empty
			// strings, replacing anything kept before.
			ClnEnv.setPref(this, getString(R.string.CONST_PREF_SAVEPASSWORD), isSavePwd);
			ClnEnv.setEncPref(this, isSavePwd ? sveeRec.loginId : "", getString(R.string.CONST_PREF_PASSWORD), isSavePwd ? newPwd : "");
			// Passes on the request object returned by the login, together with the new password.
			keepLoginAndGoHome((LgiCra) response.getCra(), sveeRec.loginId, newPwd, isSavePwd);
		}
	}

	@Override
	public void onFail(APIsResponse response) {
		super.onFail(response);
		if (response == null) return;
		// Precedence: a server message first, then the session-expired code, then the
		// password-change interpretation of the reply code.
		if (response.getMessage() != null && !"".equals(response.getMessage())) {
			displayDialog(this, response.getMessage());
		} else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
			ivSessDialog();
		} else {
			displayDialog(this, InterpretRCManager.interpretRC_ChangePassword(this, response.getReply()));
		}
	}
}
