package com.obmemex.myhkt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;

/**
 * The loading dialog shown while APIsManager requests run. Each showProgressDialog counts one
 * request; the dialog closes when the last one is done, or at once after an error.
 */
public class ProgressManager {

	private static ProgressManager instance = null;

	private Dialog progressDialog = null;
	private Activity owner = null;
	private int asyncCount = 0;

	private ProgressManager() {
	}

	public static synchronized ProgressManager getInstance(Context context) {
		if (instance == null) {
			instance = new ProgressManager();
		}
		return instance;
	}

	public synchronized void showProgressDialog(Context context) {
		if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;
		Activity activity = (Activity) context;
		asyncCount++;
		checkNull();
		if (progressDialog != null && progressDialog.isShowing() && owner == activity) return;
		dismiss();
		try {
			owner = activity;
			progressDialog = new Dialog(activity);
			progressDialog.setContentView(R.layout.dialog_loading);
			progressDialog.setCancelable(false);
			if (progressDialog.getWindow() != null) {
				progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			progressDialog.show();
		} catch (Exception e) {
			Log.e("lwg", "showProgressDialog: ", e);
			progressDialog = null;
			owner = null;
		}
	}

	/**
	 * Counts one request as done. With errHndled the dialog closes at once, else when no request
	 * is left.
	 */
	public synchronized void dismissProgressDialog(boolean errHndled) {
		popAsyncCount();
		if (errHndled || asyncCount == 0) {
			asyncCount = 0;
			dismiss();
		}
	}

	/**
	 * Closes the dialog, whatever requests are counted.
	 */
	public synchronized void dismissProgressDialog() {
		dismissProgressDialog(true);
	}

	/**
	 * Counts one request as done and leaves the dialog up for the next one.
	 */
	public synchronized void popAsyncCount() {
		if (asyncCount > 0) asyncCount--;
	}

	/**
	 * Forgets a dialog whose screen has gone.
	 */
	public synchronized void checkNull() {
		if (progressDialog != null && (owner == null || owner.isFinishing() || owner.isDestroyed())) {
			progressDialog = null;
			owner = null;
			asyncCount = 0;
		}
	}

	private void dismiss() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			Log.e("lwg", "dismissProgressDialog: ", e);
		}
		progressDialog = null;
		owner = null;
	}
}
