/*
 * Stand-in for Google Analytics for Firebase's com.google.firebase.analytics.FirebaseAnalytics
 * (firebase-analytics, not served by any registry at the versions tried). No analytics service is
 * reached: the user, user properties and events the app reports go to the device log under the
 * tag "FirebaseAnalytics".
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
	private static final String TAG = "FirebaseAnalytics";
	private static FirebaseAnalytics instance;

	private FirebaseAnalytics() {
	}

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance == null) instance = new FirebaseAnalytics();
		return instance;
	}

	public void setUserId(String id) {
		Log.i(TAG, "user " + id);
	}

	public void setUserProperty(String name, String value) {
		Log.i(TAG, "property " + name + "=" + value);
	}

	public void logEvent(String name, Bundle params) {
		Log.i(TAG, "event " + name + (params != null ? " " + params : ""));
	}
}
