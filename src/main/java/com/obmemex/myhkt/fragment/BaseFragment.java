/*
 * Gives plain fragments shared fields and empty hooks. onAttach reads the DEBUG flag, onStart
 * calls initUI each time the fragment starts, and initData loads the padding dimensions, but only
 * when a subclass calls it. The API and click callbacks do nothing here, so subclasses override
 * the ones they use.
 */
package com.obmemex.myhkt.fragment;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.DialogHelper;
import com.obmemex.myhkt.R;

/**
 * The base of the plain fragments: paddings and debug flag, the data and UI hooks (initUI runs
 * on each start), common dialogs and the API callbacks.
 */
public class BaseFragment extends Fragment implements APIsManager.OnAPIsListener, View.OnClickListener {

	protected int basePadding = 0;
	protected int extralinespace = 0;
	protected boolean debug = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		debug = activity.getResources().getBoolean(R.bool.DEBUG);
	}

	@Override
	public void onStart() {
		super.onStart();
		initUI();
	}

	protected void initData() {
		// Dimensions are truncated to whole pixels, and until this runs both fields stay 0.
		basePadding = (int) getResources().getDimension(R.dimen.basePadding);
		extralinespace = (int) getResources().getDimension(R.dimen.extralinespace);
	}

	protected void initUI() {
	}

	public String getResString(int resId) {
		return getResources().getString(resId);
	}

	protected void displayDialog(String message) {
		// Skipped when the fragment is detached, because getActivity() is then null.
		if (getActivity() != null) DialogHelper.createSimpleDialog(getActivity(), message);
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
