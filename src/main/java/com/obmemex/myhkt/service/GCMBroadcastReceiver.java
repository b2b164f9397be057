/*
 * Forwards each broadcast it receives to GCMIntentService as queued work. It retargets the same
 * intent at that service, so the extras reach the handler unchanged.
 */
package com.obmemex.myhkt.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class GCMBroadcastReceiver extends WakefulBroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
    {

       // The component is built from this app's own package, so the intent resolves to the service
       // inside this app.
       ComponentName comp = new ComponentName(context.getPackageName(),
               GCMIntentService.class.getName());
       // Start the service, keeping the device awake while it is launching.
       GCMIntentService.enqueueWork(context, (intent.setComponent(comp)));

	}

}
