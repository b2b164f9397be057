package com.obmemex.myhkt;

import android.content.Context;
import android.util.Log;

/**
 * Analytics of screens and button events. The events are written to the log under the tag
 * "FAWrapper", with the environment (UAT or PRD) set by setUATProperty/setPRDProperty.
 */
public class FAWrapper {

	private static final String TAG = "FAWrapper";
	private static FAWrapper instance = null;
	private String environment = "PRD";

	public static synchronized FAWrapper getInstance() {
		if (instance == null) instance = new FAWrapper();
		return instance;
	}

	public void sendFAScreen(Context context, int screenRes, boolean isZh) {
		if (context == null) return;
		Log.d(TAG, String.format("%s screen: %s%s", environment, context.getString(screenRes), isZh ? " (zh)" : ""));
	}

	public void sendFAEvents(Context context, String event) {
		Log.d(TAG, String.format("%s event: %s", environment, event));
	}

	public void sendFAEvents(Context context, int category, int action, int label, boolean isZh) {
		sendFAEvents(context, category, action, label, "", isZh);
	}

	public void sendFAEvents(Context context, int category, int action, int label, String suffix, boolean isZh) {
		if (context == null) return;
		Log.d(TAG, String.format("%s event: %s / %s / %s%s", environment, context.getString(category),
				context.getString(action), context.getString(label), suffix == null ? "" : suffix));
	}

	public void setUATProperty(Context context) {
		environment = "UAT";
	}

	public void setPRDProperty(Context context) {
		environment = "PRD";
	}
}
