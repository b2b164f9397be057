/*
 * Stand-in for Google Cloud Messaging's com.google.android.gms.gcm.GoogleCloudMessaging
 * (play-services-gcm, not served by any registry). This machine has no Google Play services: the
 * stand-in reads the type of a message intent that reaches the app's GCM receiver.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {
	/** The type of an ordinary downstream message. */
	public static final String MESSAGE_TYPE_MESSAGE = "gcm";
	/** The scope asked of InstanceID for a GCM token. */
	public static final String INSTANCE_ID_SCOPE = "GCM";

	private static GoogleCloudMessaging instance;

	private GoogleCloudMessaging() {
	}

	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		if (instance == null) instance = new GoogleCloudMessaging();
		return instance;
	}

	/**
	 * The intent's "message_type" extra when the sender set one (a notice such as a send error),
	 * else MESSAGE_TYPE_MESSAGE; null for no intent.
	 */
	public String getMessageType(Intent intent) {
		if (intent == null) return null;
		String type = intent.getStringExtra("message_type");
		return type != null ? type : MESSAGE_TYPE_MESSAGE;
	}
}
