/*
 * Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics
 * (firebase-crashlytics, not served by any registry at the versions tried). No crash-report
 * service is reached: what the app logs, its keys, user and recorded exceptions go to the
 * device log under the tag "Crashlytics", while collection is enabled.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
	private static final String TAG = "Crashlytics";
	private static FirebaseCrashlytics instance;

	private boolean collectionEnabled = true;

	private FirebaseCrashlytics() {
	}

	public static synchronized FirebaseCrashlytics getInstance() {
		if (instance == null) instance = new FirebaseCrashlytics();
		return instance;
	}

	public void setCrashlyticsCollectionEnabled(boolean enabled) {
		collectionEnabled = enabled;
	}

	public void log(String message) {
		if (collectionEnabled) Log.i(TAG, message);
	}

	public void recordException(Throwable throwable) {
		if (collectionEnabled) Log.w(TAG, "non-fatal", throwable);
	}

	public void setCustomKey(String key, String value) {
		if (collectionEnabled) Log.i(TAG, "key " + key + "=" + value);
	}

	public void setCustomKey(String key, int value) {
		setCustomKey(key, String.valueOf(value));
	}

	public void setUserId(String identifier) {
		if (collectionEnabled) Log.i(TAG, "user " + identifier);
	}
}
