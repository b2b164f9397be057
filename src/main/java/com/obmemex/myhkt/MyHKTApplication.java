package com.obmemex.myhkt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the application context for the helpers that have none at hand, and
 * applies the app language chosen in the preferences.
 */
public class MyHKTApplication extends Application {

	private static Context context = null;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		ClnEnv.updateUILocale(this, ClnEnv.getAppLocale(this));
	}

	public static Context getContext() {
		return context;
	}

	/**
	 * Applies the language ("en" or "zh") to the activity and to the application.
	 */
	public static void setLocale(Activity activity, String lang) {
		ClnEnv.updateUILocale(activity, lang);
		ClnEnv.updateUILocale(activity.getApplicationContext(), lang);
	}
}
