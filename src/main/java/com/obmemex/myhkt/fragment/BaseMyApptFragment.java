package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obmemex.dango.shared.entity.ApptInfo;
import com.obmemex.dango.shared.entity.SrvReq;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;

/**
 * The base of the appointment pages (list and update). The host screen is the OnMyApptListener:
 * it switches the subview and keeps the service request and appointment being updated. initUI
 * runs on each start and refreshData on each resume.
 */
public class BaseMyApptFragment extends Fragment implements APIsManager.OnAPIsListener, View.OnClickListener {

	public interface OnMyApptListener {
		void setActiveSubview(int activeSubview);

		void displaySubview();

		void fragmentBack();

		SrvReq getSrvReq();

		void setSrvReq(SrvReq srvReq);

		ApptInfo getApptInfo();

		void setApptInfo(ApptInfo apptInfo);
	}

	protected OnMyApptListener callback_main;
	protected AlertDialog alertDialog = null;
	protected boolean isZh = false;
	protected boolean debug = false;
	protected int extralinespace = 0;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		debug = activity.getResources().getBoolean(R.bool.DEBUG);
		isZh = !ClnEnv.getAppLocale(activity).equals(activity.getString(R.string.CONST_LOCALE_EN));
		extralinespace = (int) activity.getResources().getDimension(R.dimen.extralinespace);
		try {
			callback_main = (OnMyApptListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnMyApptListener");
		}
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

	protected void initData() {
	}

	protected void initUI() {
	}

	/** Fetches the page's data. */
	protected void refreshData() {
	}

	/** Tells the host the live chat module of the page. */
	protected void setModuleId() {
	}

	public String getResString(int resId) {
		return getResources().getString(resId);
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
