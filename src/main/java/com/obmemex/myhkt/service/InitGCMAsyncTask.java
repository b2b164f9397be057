/*
 * Fetches an instance-ID token in the background and reports it to the handler given at
 * construction. The message is tagged with asyncid under CALLER and carries the token under REGID.
 * Any exception is logged and turned into an empty token, so the handler has to read an empty
 * REGID as a failed fetch.
 */
package com.obmemex.myhkt.service;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

/**
 * Fetches the GCM registration token and passes it back to the handler.
 */
public class InitGCMAsyncTask extends AsyncTask<Context, Void, String> 
{
  public static String asyncid = "INITGCM";
  
  private final Context cxt;
  private String regId;
  private Handler handler;
  private GoogleCloudMessaging gcm;
  
  public InitGCMAsyncTask(Context c, Handler h)
  {
    this.cxt 	   = c;
    this.handler = h;
  }
  
  /**
   * Uses only the first context passed to execute, so execute must get at least one.
   */
  protected String doInBackground(Context... ctx) 
  {
    try 
    {
      if (this.gcm == null) this.gcm = GoogleCloudMessaging.getInstance(ctx[0]);

      InstanceID instanceID = InstanceID.getInstance(ctx[0]);
      return (regId = instanceID.getToken("YOUR_GCM_SENDER_ID", GoogleCloudMessaging.INSTANCE_ID_SCOPE));

    }
    catch(Exception ex) 
    {
      Log.e("GCMRegistrar", ex.toString()); return ""; }
  }

  protected void onPostExecute(String msg) 
  {
      Bundle b = new Bundle();
      b.putString("CALLER", InitGCMAsyncTask.asyncid);
      b.putString("REGID", msg);
      Message m = new Message();
      m.setData(b);
      // Runs on the main thread after doInBackground, and a null handler from the constructor
      // would throw here.
      this.handler.sendMessage(m); 
  }
}
