package com.obmemex.myhkt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

/**
 * The application: keeps the application context for the helpers that have none at hand, and
 * applies the app language chosen in the preferences. It hands WorkManager its configuration
 * (the home screen queues its ApiWorker on every start).
 */
public class MyHKTApplication extends Application implements Configuration.Provider {

	private static Context context = null;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		ClnEnv.updateUILocale(this, ClnEnv.getAppLocale(this));
	}

	@NonNull
	@Override
	public Configuration getWorkManagerConfiguration() {
		return new Configuration.Builder().build();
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
