/*
 * Runs a two-step recall on one confirm button, and recallCra tells the steps apart. With
 * recallCra null, the document type chosen on the left/right tabs and the typed number go to
 * doPrepare4Recall. A P4_RCALL success stores the returned LgiCra and reveals the login id and
 * password checkboxes. With recallCra set, the ticked choices are written into it and it goes to
 * doRecallIDOrPwd; an RC_CRED success shows a dialog whose OK closes the screen. A tab click or a
 * changed number clears recallCra, so the next confirm looks the customer up again.
 */
package com.obmemex.myhkt.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.obmemex.dango.shared.cra.LgiCra;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.ActivityForgetpasswordBinding;
import com.obmemex.myhkt.lib.ui.LRButton;

/**
 * Forgotten login id or password. Step one finds the customer of the HKID or passport number
 * (P4_RCALL); step two asks for the login id, a new password or both (RC_CRED), which the server
 * sends to the contact e-mail.
 */
public class ForgetPasswordActivity extends BaseEdgeActivity implements LRButton.OnLRButtonClickListener {

	private ActivityForgetpasswordBinding binding;
	/**
	 * Null until a lookup succeeds. onConfirm picks its step by it, and compares its ICustRec
	 * docNum with the input on each confirm.
	 */
	private LgiCra recallCra;

	@Override
	protected View getContentView() {
		return binding.forgetpasswordFrame;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
		binding = ActivityForgetpasswordBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		applyEdgeToEdge(getRootView());
		initViews();
	}

	@Override
	protected final void onResume() {
		super.onResume();
		moduleId = getResources().getString(R.string.MODULE_LGIF);
	}

	private void initViews() {
		binding.forgetpasswordNavbar.navbarTitle.setText(getResString(R.string.myhkt_FORGOTPWD));
		binding.forgetpasswordNavbar.navbarButtonLeft.setImageResource(R.drawable.btn_back);
		binding.forgetpasswordNavbar.navbarButtonLeft.setOnClickListener(v -> onBackPressed());
		binding.forgetpasswordTxt.setText(getResString(R.string.myhkt_forgetpw_intro));
		// Left means HKID and right means passport. onConfirm reads isLeftClick, and a click on
		// either tab resets the found customer.
		binding.forgetpasswordLrBtn.initViews(this, getResString(R.string.REGF_HKID_NO), getResString(R.string.REGF_PASSPORT_NO));
		binding.forgetpasswordInputHkid.initViews(this, getResString(R.string.REGF_FB_DOC_NUM), "", "", InputType.TYPE_CLASS_TEXT);
		binding.forgetpasswordTextview.setText(getResString(R.string.myhkt_forgetpw_which));
		binding.regconfirmTxtCheckboxLoginid.setText(getResString(R.string.myhkt_confirm_loginid));
		binding.regconfirmTxtCheckboxPassword.setText(getResString(R.string.REGF_PWD));
		// Tapping a label clicks its checkbox, so the text toggles the box too.
		binding.regconfirmTxtCheckboxLoginid.setOnClickListener(v -> binding.forgetpasswordLoginidCheckbox.performClick());
		binding.regconfirmTxtCheckboxPassword.setOnClickListener(v -> binding.forgetpasswordPasswordCheckbox.performClick());
		// the choice of what to recall shows once the customer is found
		binding.forgetpasswordWhichoneContainer.setVisibility(View.GONE);
		binding.forgetpasswordEnquiryLayout.setVisibility(View.GONE);
		binding.forgetpasswordBtnLivechat.setVisibility(View.GONE);
		binding.forgetpasswordBtnCancel.initViews(this, 1, getResString(R.string.myhkt_confirm_cancel), -1);
		binding.forgetpasswordBtnConfirm.initViews(this, getResString(R.string.myhkt_confirm_submit), -1);
		binding.forgetpasswordBtnCancel.setOnClickListener(v -> onBackPressed());
		binding.forgetpasswordBtnConfirm.setOnClickListener(v -> onConfirm());
	}

	private void onConfirm() {
		// Trimmed and upper-cased, so " a123 " and "A123" count as one number for both the lookup
		// and the change check.
		String docNum = binding.forgetpasswordInputHkid.getInput().trim().toUpperCase();
		// a changed document number is looked up again, not recalled for the customer found before
		if (recallCra != null && !docNum.equals(recallCra.getICustRec().docNum)) onLRBtnLeftClick();
		if (recallCra == null) {
			LgiCra cra = new LgiCra();
			cra.getICustRec().docTy = binding.forgetpasswordLrBtn.isLeftClick() ? "HKID" : "PASS";
			cra.getICustRec().docNum = docNum;
			APIsManager.doPrepare4Recall(this, cra);
		} else if (!binding.forgetpasswordLoginidCheckbox.isChecked() && !binding.forgetpasswordPasswordCheckbox.isChecked()) {
			displayDialog(this, getResString(R.string.myhkt_forgetpw_tick));
		} else {
			// Each flag follows its own box; with only the login id ticked, IRecallLgiId is true
			// and IRecallPwd is false.
			recallCra.setIRecallLgiId(binding.forgetpasswordLoginidCheckbox.isChecked());
			recallCra.setIRecallPwd(binding.forgetpasswordPasswordCheckbox.isChecked());
			APIsManager.doRecallIDOrPwd(this, recallCra);
		}
	}

	@Override
	public void onLRBtnLeftClick() {
		// Clearing the found customer sends the next confirm back to the lookup, and hiding the
		// choice stops it being offered for that customer.
		recallCra = null;
		binding.forgetpasswordWhichoneContainer.setVisibility(View.GONE);
	}

	@Override
	public void onLRBtnRightClick() {
		// A click on either tab means a new document type, so both reset the same way.
		onLRBtnLeftClick();
	}

	@Override
	public void onSuccess(APIsResponse response) {
		super.onSuccess(response);
		if (response == null) return;
		if (APIsManager.P4_RCALL.equals(response.getActionTy())) {
			// The record the server returned becomes recallCra, and that record is the one sent
			// back in step two.
			recallCra = (LgiCra) response.getCra();
			binding.forgetpasswordWhichoneContainer.setVisibility(View.VISIBLE);
		} else if (APIsManager.RC_CRED.equals(response.getActionTy())) {
			DialogHelper.createSimpleDialog(this, getResString(R.string.myhkt_forgetpw_sent), getResString(R.string.btn_ok),
					(dialog, which) -> {
						dialog.dismiss();
						finish();
					});
		}
	}

	@Override
	public void onFail(APIsResponse response) {
		super.onFail(response);
		if (response == null) return;
		// Server text comes first, then the session-expiry code, then the reply code turned into a
		// message.
		if (response.getMessage() != null && !"".equals(response.getMessage())) {
			displayDialog(this, response.getMessage());
		} else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
			ivSessDialog();
		} else {
			displayDialog(this, InterpretRCManager.interpretRC_ForgetPassword(this, response.getReply()));
		}
	}

	@Override
	public final void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
	}
}
