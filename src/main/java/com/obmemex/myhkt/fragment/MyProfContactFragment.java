/*
 * Shows the customer's single contact and lets the customer edit it. onCreateView hides the
 * per-service parts, fills the labels, draws the still-empty Ctac and sends READ_CTAC. Each
 * successful reply, whether from the read or from UPD_CTAC, replaces the kept ctac when it carries
 * one and redraws both the display item and the form from it. Update builds the new contact from
 * the form and sends UPD_CTAC. Cancel redraws from ctac, dropping unsent edits. Failures show the
 * server message, else the session dialog, else the text for the reply code.
 */
package com.obmemex.myhkt.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obmemex.dango.shared.cra.CtacCra;
import com.obmemex.dango.shared.entity.Ctac;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.InterpretRCManager;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.databinding.FragmentMyprofcontactBinding;

/**
 * The contact page of My Profile: the contact kept for the customer (READ_CTAC) and a form to
 * change its email, mobile, daytime (office) and evening (home) numbers (UPD_CTAC); the server
 * checks them and its reply codes are shown.
 */
public class MyProfContactFragment extends Fragment implements APIsManager.OnAPIsListener {

	private FragmentMyprofcontactBinding binding;
	/**
	 * Starts empty so that showCtac can run before the read returns, and afterwards holds the last
	 * contact the server sent back.
	 */
	private Ctac ctac = new Ctac();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentMyprofcontactBinding.inflate(inflater, container, false);
		// One contact for the customer: the per-service items and their choices stay hidden.
		binding.myprofcontactDrg.setVisibility(View.GONE);
		binding.myprofcontactIms.setVisibility(View.GONE);
		binding.myprofcontactTv.setVisibility(View.GONE);
		binding.myprofcontactCheckboxLayout.setVisibility(View.GONE);
		binding.myprofcontactBtnsApplyLayout.setVisibility(View.GONE);

		binding.myprofcontactText.setText(getString(R.string.myprof_tab_contact));
		binding.myprofcontactEmailEt.setHint(getString(R.string.myhkt_myprof_email_hint));
		binding.myprofcontactMobEt.setHint(getString(R.string.myhkt_myprof_mobnum_hint));
		binding.myprofcontactDaymobEt.setHint(getString(R.string.myprof_ctac_daynum));
		binding.myprofcontactNightmobEt.setHint(getString(R.string.myprof_ctac_nightnum));
		binding.myprofcontactBtnCancel.setText(getString(R.string.MYHKT_BTN_CANCEL));
		binding.myprofcontactBtnUpdate.setText(getString(R.string.MYHKT_BTN_UPDATE));
		// Cancel only redraws the form from the kept contact; nothing is sent.
		binding.myprofcontactBtnCancel.setOnClickListener(v -> showCtac());
		binding.myprofcontactBtnUpdate.setOnClickListener(this::update);
		showCtac();

		CtacCra cra = new CtacCra();
		// The login id comes from the qualified login record in ClnEnv, so this page needs a
		// logged-in session.
		cra.setILoginId(ClnEnv.getQualSvee().getSveeRec().loginId);
		APIsManager.doReadCtInfo(this, cra);
		return binding.getRoot();
	}

	/**
	 * The kept contact, in the contact item and in the form.
	 */
	private void showCtac() {
		// The single contact is drawn in the myprofcontactMob item, and its fields are looked up
		// by id inside that item.
		View item = binding.myprofcontactMob;
		((TextView) item.findViewById(R.id.item_profilecontact_header)).setText(getString(R.string.myprof_tab_contact));
		((TextView) item.findViewById(R.id.item_profilecontact_email)).setText(ctac.getEmail());
		((TextView) item.findViewById(R.id.item_profilecontact_mobilenum)).setText(ctac.getMobile());
		((TextView) item.findViewById(R.id.item_profilecontact_officenum)).setText(ctac.getOfficeNum());
		((TextView) item.findViewById(R.id.item_profilecontact_homenum)).setText(ctac.getHomeNum());
		binding.myprofcontactEmailEt.setText(ctac.getEmail());
		binding.myprofcontactMobEt.setText(ctac.getMobile());
		binding.myprofcontactDaymobEt.setText(ctac.getOfficeNum());
		binding.myprofcontactNightmobEt.setText(ctac.getHomeNum());
	}

	private void update(View v) {
		Utils.closeSoftKeyboard(getActivity(), v);
		// Fields that the form does not edit come from the kept contact. Input is trimmed, so a
		// field of only spaces is sent as an empty string.
		Ctac newCtac = ctac.copyMe();
		newCtac.setEmail(binding.myprofcontactEmailEt.getText().toString().trim());
		newCtac.setMobile(binding.myprofcontactMobEt.getText().toString().trim());
		newCtac.setOfficeNum(binding.myprofcontactDaymobEt.getText().toString().trim());
		newCtac.setHomeNum(binding.myprofcontactNightmobEt.getText().toString().trim());
		CtacCra cra = new CtacCra();
		cra.setILoginId(ClnEnv.getQualSvee().getSveeRec().loginId);
		cra.setICtac(newCtac);
		APIsManager.doUpdCtInfo(this, cra);
	}

	@Override
	public void onSuccess(APIsResponse response) {
		// The read reply and the update reply both arrive here, and either one is cast to CtacCra.
		CtacCra cra = (CtacCra) response.getCra();
		// When the reply has no contact, the previous one stays and the form is still redrawn from
		// it, which discards the typed values.
		if (cra.getOCtac() != null) ctac = cra.getOCtac();
		showCtac();
		// The done dialog follows only an update, not the first read.
		if (APIsManager.UPD_CTAC.equals(response.getActionTy())) {
			DialogHelper.createSimpleDialog(getActivity(), getString(R.string.myprof_ctac_done));
		}
	}

	@Override
	public void onFail(APIsResponse response) {
		// A server message wins, then a session timeout, then the reply code's text.
		if (!TextUtils.isEmpty(response.getMessage())) {
			DialogHelper.createSimpleDialog(getActivity(), response.getMessage());
		} else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
			BaseActivity.ivSessDialog();
		} else {
			DialogHelper.createSimpleDialog(getActivity(), InterpretRCManager.interpretRC_CtacMdu(getActivity(), response.getReply()));
		}
	}
}
