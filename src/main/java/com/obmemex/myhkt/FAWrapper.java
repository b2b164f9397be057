/*
 * Logs screen views and button presses to Firebase Analytics through one shared instance, and sets
 * the user_type and os user properties. A screen view goes out as "screen_view" with the screen
 * name and "zh" or "en". A button press goes out as "button_event" with a category, an action and
 * a label, each read from a string resource, and the label can carry a suffix. Each logging method
 * returns without logging when the context is null.
 */
package com.obmemex.myhkt;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmemex.myhkt.util.Constant;

/**
 * Sends the screens shown and the buttons pressed to Firebase Analytics, and marks the user as
 * a UAT or PRD user.
 */
public class FAWrapper {

	private static FAWrapper instance = null;

	/**
	 * The instance is created lazily on the first call, and synchronized stops two threads from
	 * each creating one.
	 */
	public static synchronized FAWrapper getInstance() {
		if (instance == null) instance = new FAWrapper();
		return instance;
	}

	public void sendFAScreen(Context context, int screenRes, boolean isZh) {
		if (context == null) return;
		Bundle bundle = new Bundle();
		bundle.putString("screen_name", context.getString(screenRes));
		bundle.putString("language", isZh ? "zh" : "en");
		FirebaseAnalytics.getInstance(context).logEvent("screen_view", bundle);
	}

	public void sendFAEvents(Context context, String event) {
		if (context == null) return;
		FirebaseAnalytics.getInstance(context).logEvent(event, null);
	}

	public void sendFAEvents(Context context, int category, int action, int label, boolean isZh) {
		// An empty suffix leaves the label as the resource text.
		sendFAEvents(context, category, action, label, "", isZh);
	}

	public void sendFAEvents(Context context, int category, int action, int label, String suffix, boolean isZh) {
		if (context == null) return;
		Bundle bundle = new Bundle();
		bundle.putString("category", context.getString(category));
		bundle.putString("action", context.getString(action));
		// A null suffix adds nothing, so label "Pay" with suffix "_2" gives "Pay_2" and with null
		// gives "Pay".
		bundle.putString("label", context.getString(label) + (suffix == null ? "" : suffix));
		FirebaseAnalytics.getInstance(context).logEvent("button_event", bundle);
	}

	public void setUATProperty(Context context) {
		setUserType(context, Constant.USER_TYPE_UAT);
	}

	public void setPRDProperty(Context context) {
		setUserType(context, Constant.USER_TYPE_PRD);
	}

	/**
	 * Each call writes both properties, user_type and a fixed os value. The context is not checked
	 * for null here, so callers must pass a real one.
	 */
	private void setUserType(Context context, String userType) {
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
		analytics.setUserProperty("user_type", userType);
		analytics.setUserProperty("os", Constant.USER_TYPE_OS);
	}
}
