package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obmemex.dango.shared.cra.AddOnCra;
import com.obmemex.dango.shared.cra.ApptCra;
import com.obmemex.dango.shared.cra.LnttCra;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.model.AcctAgent;
import com.obmemex.myhkt.model.LnttAgent;

/**
 * The base of the pages of a service (plans, usage, top-up, line test, bill info). The host
 * screen is the OnServiceListener (the service shown and the page state) and the
 * OnLiveChatListener. initUI runs on each start and refreshData on each resume; a page fetches
 * only when it is the one showing.
 */
public class BaseServiceFragment extends Fragment implements APIsManager.OnAPIsListener, View.OnClickListener {

	public interface OnServiceListener {
		AcctAgent getAcctAgent();

		SubnRec getSubnRec();

		void setSubscriptionRec(SubnRec subnRec);

		/** The LOB as an R.string.CONST_LOB_* id. */
		int getLob();

		String getLobString();

		/** The fixed-line kind as an R.string.CONST_LTS_* id. */
		int getLtsType();

		int getActiveSubview();

		int getCurrentServicePage();

		String getTrackerId();

		void setTrackerId(String trackerId);

		ApptCra getApptCra();

		void setApptCra(ApptCra apptCra);

		LnttAgent getLnttAgent();

		void setLnttAgent(LnttAgent lnttAgent);

		LnttCra getLnttCra();

		void setLnttCra(LnttCra lnttCra);

		void setIsLnttServiceClearable(boolean isLnttServiceClearable);

		void onShowModemTab(boolean isShow);

		boolean isMyMobAcct();

		boolean IsZombie();
	}

	public interface OnLiveChatListener {
		void setModuleId(String moduleId);

		void openLiveChat(String moduleId);
	}

	protected final String TAG = getClass().getSimpleName();

	protected OnServiceListener callback_main;
	protected OnLiveChatListener callback_livechat;

	protected int basePadding = 0;
	protected int extralinespace = 0;
	protected int deviceWidth = 0;
	protected boolean debug = false;
	protected boolean isZh = false;
	/** The action to send again once AO_AUTH has re-authenticated the subscription. */
	protected String recallAction = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		debug = activity.getResources().getBoolean(R.bool.DEBUG);
		isZh = !ClnEnv.getAppLocale(activity).equals(activity.getString(R.string.CONST_LOCALE_EN));
		if (activity instanceof OnServiceListener) callback_main = (OnServiceListener) activity;
		if (activity instanceof OnLiveChatListener) callback_livechat = (OnLiveChatListener) activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		initUI();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshData();
	}

	@Override
	public void onDestroyView() {
		cleanupUI();
		super.onDestroyView();
	}

	protected void initData() {
		basePadding = (int) getResDimen(R.dimen.basePadding);
		extralinespace = (int) getResDimen(R.dimen.extralinespace);
		Point size = new Point();
		requireActivity().getWindowManager().getDefaultDisplay().getSize(size);
		deviceWidth = size.x;
	}

	protected void initUI() {
	}

	/** Fetches the page's data again, whichever page shows. */
	public void refresh() {
	}

	/** Fetches the page's data when the page shows. */
	public void refreshData() {
	}

	protected void cleanupUI() {
	}

	public void initPonBanner() {
	}

	/** Tells the host the live chat module of the page. */
	protected void setModuleId() {
	}

	public String getResString(int resId) {
		return getResources().getString(resId);
	}

	public float getResDimen(int resId) {
		return getResources().getDimension(resId);
	}

	protected void displayDialog(String message) {
		if (getActivity() != null) DialogHelper.createSimpleDialog(getActivity(), message);
	}

	/**
	 * Authenticates the subscription again (AO_AUTH); the reply goes to the fragment.
	 */
	protected void recallDoAuth(Fragment frag, SubnRec subnRec) {
		AddOnCra cra = new AddOnCra();
		cra.setISms(false);
		cra.setILoginId(ClnEnv.isLoggedIn() ? ClnEnv.getSessionLoginID() : "");
		cra.setISubnRec(subnRec);
		APIsManager.doAuthen(frag, cra);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onSuccess(APIsResponse response) {
	}

	@Override
	public void onFail(APIsResponse response) {
	}
}
