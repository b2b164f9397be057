/*
 * Lets a signed-in user change their password through three password inputs, each limited by
 * setMaxLength(16). The update button checks the new password on the device, then hands an
 * AcMainCra request to APIsManager.doChangePwd, with this fragment as the reply target. The server
 * reply comes back through onSuccess or onFail. onSuccess stores the returned SveeRec in ClnEnv
 * and in the host activity, then refreshes the saved credentials. onFail shows an error. The host
 * activity must implement MyProfLoginMainFragment.OnMyProfLoginListener, and the parent fragment
 * must be a MyProfLoginMainFragment, because both cancel and success switch that parent back to
 * its login-id sub-fragment.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obmemex.dango.shared.cra.AcMainCra;
import com.obmemex.dango.shared.entity.SveeRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.lib.ui.RegInputItem;
import com.obmemex.wheat.shared.tool.Reply;

public class ChangePwdFragment extends BaseFragment {

	// WidgetListener
	private MyProfLoginMainFragment.OnMyProfLoginListener callback;
	/**
	 * Gate for initUI: onActivityCreated sets it to true, and onStart and onStop clear it. initUI
	 * therefore builds the views only when it runs between onActivityCreated and the next onStart.
	 */
	private boolean isReinitialize = false;
	/**
	 * Self reference passed to APIsManager.doChangePwd, so the reply reaches onSuccess or onFail
	 * of this instance.
	 */
	private ChangePwdFragment me;

	private AAQuery aq;
	private String currentPwInput;
	private String newPwInput;
	private String newRePwInput;
	/**
	 * Account record taken from the host activity in initData. onClick calls copyMe on it
	 * directly, so it must be non-null by the time update is tapped.
	 */
	private SveeRec sveeRec = null;
	private String TAG = "ChangePwdFragment";

	// GUI
	private RegInputItem inputCurrentPw;
	private RegInputItem inputNewPw;
	private RegInputItem inputNewRePw;
	private Button updateBtn;
	private Button cancelBtn;

	// LifeCycle
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Fails at attach time if the host activity lacks the listener, instead of later when
		// callback is first used.
		try {
			callback = (MyProfLoginMainFragment.OnMyProfLoginListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnMyProfLoginListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		me = this;

		// Inflate the layout for this fragment
		View rootView = inflater.inflate(
				R.layout.fragment_myproflogin_changepw, container, false);
		// Pulls sveeRec from the host activity before the view is returned.
		initData();
		return rootView;

	}

	@Override
	protected void initData() {
		sveeRec = callback.getSveeRec();
		super.initData();
	}

	@Override
	protected void initUI() {
		super.initUI();
		// Leaves the views untouched unless isReinitialize is set.
		if (!isReinitialize) {
			return;
		}

		// Restore UI value
		currentPwInput = sveeRec != null ? sveeRec.nickname : "";
		newPwInput = sveeRec != null ? sveeRec.ctMail : "";
		newRePwInput = sveeRec != null ? sveeRec.ctMob : "";

		aq = new AAQuery(getActivity());

		aq.marginpx(R.id.myproflogin_changepw_scrollView, basePadding, 0,
				basePadding, 0);

		aq.id(R.id.myproflogin_changepw_header).margin(0f, 0f, 0f, 0f);
		aq.id(R.id.myproflogin_changepw_header)
				.getTextView()
				.setText(
						getResources().getString(R.string.myhkt_myprof_chgpwd));
		aq.id(R.id.myproflogin_changepw_header).getTextView()
				.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
		aq.id(R.id.myproflogin_changepw_header).textSize(
				getResources().getInteger(R.integer.textsize_default_int));

		// input1
		inputCurrentPw = (RegInputItem) (aq
				.id(R.id.myproflogin_changepw_name_et))
				.getView();
		inputCurrentPw.initViews(getActivity(), getResources().getString(
				R.string.myhkt_myprof_curpwd), "", "",
				InputType.TYPE_TEXT_VARIATION_PASSWORD);
		inputCurrentPw.setPadding(0, 0, 0, 10);
		inputCurrentPw.setMaxLength(16);

		// input2
		inputNewPw = (RegInputItem) (aq
				.id(R.id.myproflogin_changepw_email_et))
				.getView();
		inputNewPw.initViews(getActivity(), getResources().getString(
				R.string.myhkt_myprof_newpwd), getResources().getString(
				R.string.REGF_PWD_HINT), "",
				InputType.TYPE_TEXT_VARIATION_PASSWORD);
		inputNewPw.setPadding(0, 0, 0, 10);
		inputNewPw.setMaxLength(16);

		// input3
		inputNewRePw = (RegInputItem) (aq
				.id(R.id.myproflogin_changepw_mobnum_et))
				.getView();
		inputNewRePw.initViews(getActivity(), getResources().getString(
				R.string.myhkt_myprof_retpwd), "", "",
				InputType.TYPE_TEXT_VARIATION_PASSWORD);
		inputNewRePw.setPadding(0, 0, 0, 10);
		inputNewRePw.setMaxLength(16);

		// Styles the cancel and update pair. Both buttons then route to onClick, which tells them
		// apart by view id.
		aq.norm2TxtBtns(R.id.myproflogin_changepw_btn_cancel,
				R.id.myproflogin_changepw_btn_update,
				getResString(R.string.MYHKT_BTN_CANCEL),
				getResString(R.string.MYHKT_BTN_UPDATE));

		aq.id(R.id.myproflogin_changepw_btn_update).clicked(this, "onClick");
		aq.id(R.id.myproflogin_changepw_btn_cancel).clicked(this, "onClick");
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.myproflogin_changepw_btn_update:
				Utils.closeSoftKeyboard(getActivity(), v);
				// Reads all three inputs fresh on every tap.
				currentPwInput = inputCurrentPw.getInput();
				newPwInput = inputNewPw.getInput();
				newRePwInput = inputNewRePw.getInput();

				AcMainCra cra = new AcMainCra();
				SveeRec sveeRecAux = sveeRec.copyMe();

				// The login id comes from the global session record in ClnEnv, not from sveeRec.
				cra.setILoginId(ClnEnv.getQualSvee().getSveeRec().loginId);
				cra.setIChgPwd(true);

				// The record sent to the server carries the new password and the current app
				// locale. The typed current password travels separately through setIOrigPwd.
				sveeRecAux.pwd = newPwInput; // new Pwd
				sveeRecAux.lang = ClnEnv
						.getAppLocale(getActivity().getBaseContext());
				cra.setISveeRec(sveeRecAux);

				cra.setIOrigPwd(currentPwInput);

				SveeRec sveeRecAux2 = sveeRec.copyMe();
				sveeRecAux2.pwd = currentPwInput; // old Pwd

				Reply reply = sveeRecAux2.verifyPwd();
				// The new password must be 6 to 16 characters long, inclusive. With 5 characters,
				// PAMM_NAPWD is shown and nothing is sent. With 6 characters, reply is replaced by
				// verifyPwd on the record that holds the new password.
				if (newPwInput.length() < 6 || newPwInput.length() > 16) {
					DialogHelper.createSimpleDialog(getActivity(),
							getString(R.string.PAMM_NAPWD));
					return;
				} else
					reply = sveeRecAux.verifyPwd();

				// A reply that fails verifyPwd is turned into a message by
				// interpretRC_ChangePassword, and the request is not sent. Only a passing reply
				// reaches the confirmation check.
				if (reply.isSucc()) {
					// The confirmation must match the new password exactly, character for
					// character and case included.
					if (!newPwInput.equals(newRePwInput)) {
						displayDialog(getResString(R.string.PAMM_IVCFMPWD));
						return;
					}
				} else {
					DialogHelper.createSimpleDialog(getActivity(),
							InterpretRCManager.interpretRC_ChangePassword(getActivity(),reply));
					return;

				}

				cra.setISveeRec(sveeRecAux);
				APIsManager.doChangePwd(me, cra);
				break;
			// Cancel drops the inputs and returns the parent to its login-id view.
			case R.id.myproflogin_changepw_btn_cancel:
				((MyProfLoginMainFragment) getParentFragment())
						.openLoginidSubFrag();
				break;
		}

	}

	public void onSuccess(APIsResponse response) {
		displayDialog(getResString(R.string.PAMM_DONE));

		AcMainCra cra = (AcMainCra) response.getCra();
		// The record returned by the server replaces both the global session copy and the host
		// activity's copy, so the two stay in step.
		ClnEnv.getQualSvee().setSveeRec(cra.getOSveeRec());
		callback.setSveeRec(cra.getOSveeRec());
		ClnEnv.setSessionPassword(newPwInput);

		// This branch runs on API level 23 (M) or higher with Touch ID login turned on, and
		// updates the stored fingerprint credentials. Otherwise, the new password goes into the
		// temporary credentials and into the encrypted preference keyed by CONST_PREF_PASSWORD.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Utils.isTouchIDLoginActivated(getActivity())) {
			// When the fingerprint user is the logged-in user, the new password, read again from
			// the input, becomes both the temporary credential and the fingerprint default.
			if (Utils.isTouchIdUserEqualsToLoggedInUser(getActivity())) {
				Utils.saveTempUserCredentials(getActivity(), sveeRec.loginId, inputNewPw.getInput());
				Utils.saveTempUserCredentialsAsTouchIdDefault(getActivity());
			} else {
				String prefUserID = ClnEnv.getPref(this.getActivity(),
						"con.pccw.touch_id.default.user_id", "");
				// Otherwise, the stored default user id is compared with this login id. Only on a
				// match is the encrypted default password overwritten.
				if (sveeRec.loginId.equals(prefUserID)) {
					ClnEnv.setEncPref(getActivity(), prefUserID,
							"con.pccw.touch_id.default.password", newPwInput);
				}
			}
		} else {
			Utils.saveTempUserCredentials(getActivity(), sveeRec.loginId, newPwInput);
			ClnEnv.setEncPref(getActivity().getApplicationContext(), sveeRec.loginId,
					getActivity().getString(R.string.CONST_PREF_PASSWORD), newPwInput);
		}

		((MyProfLoginMainFragment) getParentFragment()).openLoginidSubFrag();

	}

	public void onFail(APIsResponse response) {

		// A null or empty message falls through to the reply code. A non-empty message is shown as
		// it is.
		if (!"".equals(response.getMessage()) && response.getMessage() != null) {

			DialogHelper.createSimpleDialog(getActivity(), response.getMessage());
		} else {

			// RC_TCSESS_MM, matched ignoring case, opens the shared session dialog. Every other
			// code is translated by interpretRC_AcMainMdu.
			if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
				BaseActivity.ivSessDialog();
			} else {
			
				DialogHelper
						.createSimpleDialog(
								getActivity(),
								InterpretRCManager.interpretRC_AcMainMdu(getActivity(),response.getReply()));
			}

		}
	}

	public void onStart() {
		super.onStart();
		isReinitialize = false;
	}

	public void onStop() {
		super.onStop();
		isReinitialize = false;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Arms initUI. onStart clears the flag again.
		isReinitialize = true;
	}
}
