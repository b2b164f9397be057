/*
 * Lets the logged-in user edit the nickname, contact email and contact mobile kept with the login
 * id, and delete the login id. The record comes from the host activity, which must implement
 * OnMyProfLoginListener. Update checks the edited copy with SveeRec's verify methods and sends
 * ACMAIN only if every check passes. The returned record then replaces the one in ClnEnv, in the
 * host and in this fragment. Delete asks for confirmation before sending its request, and its
 * success finishes the activity. Change password and cancel are routed through the parent
 * MyProfLoginMainFragment.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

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
import com.obmemex.myhkt.databinding.FragmentMyprofloginidBinding;
import com.obmemex.wheat.shared.tool.Reply;

/**
 * The login id sub-page of My Profile: the login id, and the nickname, contact email and
 * contact mobile number kept with it (updated through ACMAIN). It leads to the change password
 * sub-page and deletes the login id, after which the profile screen ends with a logout.
 */
public class MyProfLoginIdFragment extends Fragment implements APIsManager.OnAPIsListener {

	private MyProfLoginMainFragment.OnMyProfLoginListener callback;
	private FragmentMyprofloginidBinding binding;
	private SveeRec sveeRec;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Rethrowing with the activity's name makes a wrong host fail at attach time instead
			// of at the first use of callback.
			callback = (MyProfLoginMainFragment.OnMyProfLoginListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnMyProfLoginListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentMyprofloginidBinding.inflate(inflater, container, false);
		// Read once when the view is built. Later changes come only through onSuccess.
		sveeRec = callback.getSveeRec();

		binding.myprofloginidHeader.setText(getString(R.string.myprof_loginid) + ": " + sveeRec.loginId);
		binding.myprofloginidNameEt.initViews(getActivity(), getString(R.string.REGF_NICK_NAME),
				getString(R.string.REGF_NICK_NAME_HINT), sveeRec.nickname, InputType.TYPE_CLASS_TEXT);
		binding.myprofloginidEmailEt.initViews(getActivity(), getString(R.string.myhkt_myprof_email_hint),
				"", sveeRec.ctMail, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		binding.myprofloginidMobnumEt.initViews(getActivity(), getString(R.string.myhkt_myprof_mobnum_hint),
				"", sveeRec.ctMob, InputType.TYPE_CLASS_PHONE);
		binding.myprofloginidChangepwd.setText(getString(R.string.myhkt_myprof_chgpwd));
		binding.myprofloginidDelete.setText(getString(R.string.myprof_delete_account));
		binding.myprofloginidBtnCancel.setText(getString(R.string.MYHKT_BTN_CANCEL));
		binding.myprofloginidBtnUpdate.setText(getString(R.string.MYHKT_BTN_UPDATE));

		// Both lambdas cast the parent, so this page must be hosted by MyProfLoginMainFragment.
		binding.myprofloginidChangepwd.setOnClickListener(v ->
				((MyProfLoginMainFragment) getParentFragment()).openChangePwdSubFrag());
		// Cancel asks the parent to open the login id sub-page rather than resetting the fields
		// here.
		binding.myprofloginidBtnCancel.setOnClickListener(v ->
				((MyProfLoginMainFragment) getParentFragment()).openLoginidSubFrag());
		binding.myprofloginidBtnUpdate.setOnClickListener(this::update);
		// Nothing is sent until the user answers yes. The request carries the login id, the rid
		// and the session token.
		binding.myprofloginidDelete.setOnClickListener(v ->
				DialogHelper.createSimpleDialog(getActivity(), getString(R.string.myprof_delete_confirm),
						getString(R.string.myhkt_btn_yes),
						(dialog, which) -> APIsManager.onDeleteAccountRequest(this, sveeRec.loginId,
								sveeRec.rid, ClnEnv.getSessTok(), this),
						getString(R.string.myhkt_btn_no)));
		return binding.getRoot();
	}

	private void update(View v) {
		Utils.closeSoftKeyboard(getActivity(), v);
		SveeRec rec = sveeRec.copyMe();
		rec.nickname = binding.myprofloginidNameEt.getInput().trim();
		rec.ctMail = binding.myprofloginidEmailEt.getInput().trim();
		rec.ctMob = binding.myprofloginidMobnumEt.getInput().trim();

		// Each check runs only if the one before it passed, so only the first failure is reported.
		// With a bad nickname and a bad email, only the nickname message is shown.
		Reply reply = rec.verifyNickName(true);
		if (reply.isSucc()) reply = rec.verifyCtMail();
		if (reply.isSucc()) reply = rec.verifyCtMob(false);
		// On a failed check the dialog shows the text for the local reply and no request is sent.
		if (!reply.isSucc()) {
			DialogHelper.createSimpleDialog(getActivity(), InterpretRCManager.interpretRC_AcMainMdu(getActivity(), reply));
			return;
		}
		AcMainCra cra = new AcMainCra();
		cra.setILoginId(sveeRec.loginId);
		cra.setISveeRec(rec);
		// The login id in the request comes from the stored record, not from the edited copy.
		APIsManager.doUpdProfile(getActivity(), this, cra);
	}

	@Override
	public void onSuccess(APIsResponse response) {
		if (APIsManager.ACMAIN.equals(response.getActionTy())) {
			AcMainCra cra = (AcMainCra) response.getCra();
			// Stored in all three places so that a later update starts from the record the server
			// returned.
			ClnEnv.getQualSvee().setSveeRec(cra.getOSveeRec());
			callback.setSveeRec(cra.getOSveeRec());
			sveeRec = cra.getOSveeRec();
			DialogHelper.createSimpleDialog(getActivity(), getString(R.string.PAMM_DONE));
		} else if (APIsManager.DEL_ACCOUNT.equals(response.getActionTy())) {
			// The profile screen ends with RESULT_OK, on which the main menu logs out.
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
		}
	}

	@Override
	public void onFail(APIsResponse response) {
		// A server message wins, then a session timeout, then the ACMAIN text for the reply code.
		if (!TextUtils.isEmpty(response.getMessage())) {
			DialogHelper.createSimpleDialog(getActivity(), response.getMessage());
		} else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
			BaseActivity.ivSessDialog();
		} else {
			DialogHelper.createSimpleDialog(getActivity(), InterpretRCManager.interpretRC_AcMainMdu(getActivity(), response.getReply()));
		}
	}
}
