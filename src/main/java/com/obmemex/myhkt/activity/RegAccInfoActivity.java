/*
 * Fills in the missing profile fields, then chains two requests. doSubmit sends an AcMainCra built
 * from the form to doAppendUserInfo; an ECLOSION success runs doLoginTest with the login id and
 * password carried in from the login screen. An LGI success hands the login reply to
 * keepLoginAndGoHome with the same credentials. When LOGINCRA carries a qualified svee, its svee
 * and customer records prefill the form, and the terms row is shown and required unless ERRCODE
 * ends with _NOTNC.
 */
package com.obmemex.myhkt.activity;

import android.os.Bundle;
import android.view.View;

import com.obmemex.dango.shared.cra.AcMainCra;
import com.obmemex.dango.shared.cra.LgiCra;
import com.obmemex.dango.shared.entity.CustRec;
import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.ActivityRegaccinfoBinding;

/**
 * A login whose account details are incomplete (RC_FILL_SVEE*) fills them in here: nickname,
 * contact e-mail and mobile, document and language (ECLOSION). It then logs in with LOGINID and PWD
 * and opens the main menu. The _NOTNC codes need no acceptance of the personal information terms.
 */
public class RegAccInfoActivity extends BaseEdgeActivity {

	private ActivityRegaccinfoBinding binding;
	private String loginId = "";
	private String pwd = "";
	private boolean isSavePwd;
	/**
	 * Empty defaults keep missing extras from leaving nulls; an empty errCode does not end with
	 * _NOTNC, so the terms are then required.
	 */
	private String errCode = "";
	/**
	 * May stay null; initViews and onSuccess both check for that.
	 */
	private LgiCra loginCra;

	@Override
	protected View getContentView() {
		return binding.regAccInfoLayout;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			loginId = b.getString("LOGINID", "");
			pwd = b.getString("PWD", "");
			// getBoolean without a default gives false when SAVEPW is missing.
			isSavePwd = b.getBoolean("SAVEPW");
			errCode = b.getString("ERRCODE", "");
			loginCra = (LgiCra) b.getSerializable("LOGINCRA");
		}
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		binding = ActivityRegaccinfoBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		applyEdgeToEdge(getRootView());
		initViews();
	}

	@Override
	protected final void onResume() {
		super.onResume();
		moduleId = getResources().getString(R.string.MODULE_REG);
	}

	private void initViews() {
		// Both are null unless the incoming login reply carries a qualified svee; in that case the
		// fields start empty.
		SveeRec svee = loginCra != null && loginCra.getOQualSvee() != null ? loginCra.getOQualSvee().getSveeRec() : null;
		CustRec cust = loginCra != null && loginCra.getOQualSvee() != null ? loginCra.getOQualSvee().getCustRec() : null;
		binding.regaccinfoNavbar.navbarTitle.setText(getResString(R.string.myhkt_regaccinfo_title));
		binding.regaccinfoNavbar.navbarButtonLeft.setImageResource(R.drawable.btn_back);
		binding.regaccinfoNavbar.navbarButtonLeft.setOnClickListener(v -> onBackPressed());
		binding.regaccinfoITOATH.setText(getResString(R.string.myhkt_regaccinfo_heading));
		binding.regaccinfoLoginidTxt.setText(getResString(R.string.myhkt_confirm_loginid));
		binding.regaccinfoLoginidDesc.setText(loginId);
		binding.regaccinfoNicknameTxt.setText(getResString(R.string.REGF_NICK_NAME));
		binding.regaccinfoEmailTxt.setText(getResString(R.string.myhkt_myprof_email_hint));
		binding.regaccinfoMobnoTxt.setText(getResString(R.string.REGF_CT_MOB));
		binding.regaccinfoDocnumTxt.setText(getResString(R.string.REGF_FB_DOC_NUM));
		binding.regaccinfoLangDesc.setText(getResString(R.string.myhkt_regaccinfo_lang));
		binding.regaccinfoDoctypeLrbtn.initViews(this, getResString(R.string.REGF_HKID_NO), getResString(R.string.REGF_PASSPORT_NO));
		binding.regaccinfoLangLrbtn.initViews(this, getResString(R.string.myhkt_regaccinfo_lang_en), getResString(R.string.myhkt_regaccinfo_lang_zh));
		if (svee != null) {
			binding.regaccinfoNicknameEtxt.setText(svee.nickname);
			binding.regaccinfoEmailEtxt.setText(svee.ctMail);
			binding.regaccinfoMobnoEtxt.setText(svee.ctMob);
		}
		if (cust != null) {
			binding.regaccinfoDocnumEtxt.setText(cust.docNum);
			// Any docTy other than DT_PASS selects the left (HKID) tab.
			binding.regaccinfoDoctypeLrbtn.choose(!CustRec.DT_PASS.equals(cust.docTy));
		}
		// the login keeps its password: no new one is asked for
		binding.regaccinfoPwdLayout.setVisibility(View.GONE);
		binding.regaccinfoPicsTxt.setText(getResString(R.string.REGF_TNC_BTN));
		// Uses the same suffix test as doSubmit, so a hidden row is never demanded.
		binding.regaccinfoPicsLayout.setVisibility(errCode.endsWith("_NOTNC") ? View.GONE : View.VISIBLE);
		binding.regaccinfoSubmitBtn.initViews(this, getResString(R.string.myhkt_confirm_submit), -1);
		binding.regaccinfoSubmitBtn.setOnClickListener(v -> doSubmit());
	}

	private void doSubmit() {
		if (!errCode.endsWith("_NOTNC") && !binding.regaccinfoPicsCb.isChecked()) {
			displayDialog(this, getResString(R.string.myhkt_confirm_tick));
			return;
		}
		SveeRec sveeRec = new SveeRec();
		sveeRec.loginId = loginId;
		// The password from the login screen is sent, as no new one is entered.
		sveeRec.pwd = pwd;
		sveeRec.nickname = binding.regaccinfoNicknameEtxt.getText().toString().trim();
		sveeRec.ctMail = binding.regaccinfoEmailEtxt.getText().toString().trim();
		sveeRec.ctMob = binding.regaccinfoMobnoEtxt.getText().toString().trim();
		// The left tab is English and the right is Chinese.
		sveeRec.lang = binding.regaccinfoLangLrbtn.isLeftClick() ? SveeRec.LG_EN : SveeRec.LG_ZH;
		CustRec custRec = new CustRec();
		// The left tab sends DT_HKID and the right sends DT_PASS, matching how the tab was
		// preselected from cust.docTy.
		custRec.docTy = binding.regaccinfoDoctypeLrbtn.isLeftClick() ? CustRec.DT_HKID : CustRec.DT_PASS;
		// Trimmed and upper-cased, so "a123 " is sent as "A123".
		custRec.docNum = binding.regaccinfoDocnumEtxt.getText().toString().trim().toUpperCase();
		AcMainCra cra = new AcMainCra();
		cra.setILoginId(loginId);
		cra.setISveeRec(sveeRec);
		cra.setICustRec(custRec);
		APIsManager.doAppendUserInfo(this, cra);
	}

	@Override
	public void onSuccess(APIsResponse response) {
		super.onSuccess(response);
		if (response == null) return;
		if (APIsManager.ECLOSION.equals(response.getActionTy())) {
			// Starts from loginCra.copyMe() when a login reply came in, otherwise a fresh LgiCra,
			// and gives it a new svee record holding only the login id and password.
			LgiCra cra = loginCra == null ? new LgiCra() : loginCra.copyMe();
			SveeRec rec = new SveeRec();
			rec.loginId = loginId;
			rec.pwd = pwd;
			cra.setISveeRec(rec);
			// isSavePwd goes to both the login test and keepLoginAndGoHome.
			APIsManager.doLoginTest(this, cra, isSavePwd);
		} else if (APIsManager.LGI.equals(response.getActionTy())) {
			keepLoginAndGoHome((LgiCra) response.getCra(), loginId, pwd, isSavePwd);
		}
	}

	@Override
	public void onFail(APIsResponse response) {
		super.onFail(response);
		if (response == null) return;
		// Server text comes first, then the session-expiry dialog, then the reply code as
		// interpreted by interpretRC_AcMainMdu.
		if (response.getMessage() != null && !"".equals(response.getMessage())) {
			displayDialog(this, response.getMessage());
		} else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
			ivSessDialog();
		} else {
			displayDialog(this, InterpretRCManager.interpretRC_AcMainMdu(this, response.getReply()));
		}
	}
}
