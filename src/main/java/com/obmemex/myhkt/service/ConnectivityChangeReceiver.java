/*
 * Answers whether the device is online by looking only at the active network. The receiver's
 * onReceive is empty; the work is in the static isConnected.
 */
package com.obmemex.myhkt.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Tells whether the device has a network connection (ClnEnv picks its error text by it).
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without a ConnectivityManager the device counts as offline.
		if (cm == null) return false;
		// From API 23 the active network must report the INTERNET capability; older devices use
		// NetworkInfo.isConnected.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
			return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
