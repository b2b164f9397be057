/*
 * Common base of the My Mobile pages. onAttach reads shared layout values and the screen width,
 * then binds the host activity as OnMyMobListener, and onStart calls initUI each time the page
 * becomes visible. Subclasses override initUI, onClick and the API callbacks, whose defaults do
 * nothing. Pages keep no shared state of their own and read and write it all through
 * callback_main.
 */
package com.obmemex.myhkt.mymob.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Point;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obmemex.dango.shared.cra.AddOnCra;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.model.AcctAgent;
import com.obmemex.myhkt.mymob.model.EditCra;

/**
 * The base of the My Mobile pages (account list and add account). The host screen is the
 * OnMyMobListener: it switches the subview and keeps the state the pages share (pending action,
 * edit mode, selected account, authentication request, password choices). initUI runs on each
 * start.
 */
public class BaseMyMobFragment extends Fragment implements APIsManager.OnAPIsListener, View.OnClickListener {

	/**
	 * Implemented by the host activity, which holds this state across page switches because each
	 * page is a new fragment.
	 */
	public interface OnMyMobListener {
		void setActiveSubview(int activeSubview);

		void displaySubview();

		void onActivityBackPress();

		String getActionTy();

		void setActionTy(String actionTy);

		boolean isEditMode();

		void setEditMode(boolean editMode);

		EditCra getEditCra();

		void setEditCra(EditCra editCra);

		AcctAgent getRecallAcctAgent();

		void setRecallAcctAgent(AcctAgent acctAgent);

		AcctAgent getSelectedAcctAgent();

		void setSelectedAcctAgent(AcctAgent acctAgent);

		SubnRec getIoSubscriptionRec();

		void setIoSubscriptionRec(SubnRec subnRec);

		AddOnCra getAddOnCra();

		void setAddOnCra(AddOnCra addOnCra);

		boolean isSavePwd();

		void setSavePwd(boolean savePwd);

		boolean isAutoLogin();

		void setAutoLogin(boolean autoLogin);

		String getPwdDlgPwd();

		void setPwdDlgPwd(String pwd);

		boolean isPwdDlgIsSavePwd();

		void setPwdDlgIsSavePwd(boolean savePwd);

		boolean isEmptyList();

		void showLiveChatIcon();

		void hideLiveChatIcon();
	}

	/**
	 * Null until onAttach, so subclasses may use it only after attach.
	 */
	protected OnMyMobListener callback_main;
	protected AlertDialog alertDialog = null;
	protected boolean debug = false;
	protected int basePadding = 0;
	protected int extralinespace = 0;
	protected int deviceWidth = 0;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Converted with an int cast, which truncates the pixel dimensions.
		debug = activity.getResources().getBoolean(R.bool.DEBUG);
		basePadding = (int) activity.getResources().getDimension(R.dimen.basePadding);
		extralinespace = (int) activity.getResources().getDimension(R.dimen.extralinespace);
		Point size = new Point();
		// Physical width in pixels of the default display, read once at attach.
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		deviceWidth = size.x;
		try {
			// A host that does not implement the interface fails here at attach, with a message
			// naming the activity, rather than later at first use.
			callback_main = (OnMyMobListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnMyMobListener");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, including a return from another screen, so initUI must be safe to
		// repeat.
		initUI();
	}

	protected void initUI() {
	}

	public String getResString(int resId) {
		return getResources().getString(resId);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onSuccess(APIsResponse response) throws Exception {
	}

	@Override
	public void onFail(APIsResponse response) throws Exception {
	}
}
