/*
 * Stand-in for Google's com.google.android.gms.iid.InstanceID (play-services-gcm, not served by any
 * registry). This machine has no Google Play services: the stand-in plays the device service that
 * registers the app, handing out one random token per sender and scope, kept in the app's
 * preferences so that later calls return the same registration.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
	private static final String PREFS = "com.google.android.gms.iid.stand-in";

	private final Context context;

	private InstanceID(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static InstanceID getInstance(Context context) {
		return new InstanceID(context);
	}

	/** Throws IOException when no sender is named, as registration then cannot succeed. */
	public String getToken(String authorizedEntity, String scope) throws IOException {
		if (authorizedEntity == null || authorizedEntity.trim().isEmpty()) throw new IOException("INVALID_SENDER");
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String key = authorizedEntity + "|" + scope;
		String token = prefs.getString(key, null);
		if (token == null) {
			token = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(key, token).commit();
		}
		return token;
	}
}
