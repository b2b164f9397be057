package com.obmemex.myhkt.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.GlobalDialog;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.SplashActivity;
import com.obmemex.myhkt.model.PushData;

import java.util.List;

/**
 * Handles GCM pushes off the main thread. Type G and type B messages become a system notification
 * when another app is in front, or an in-app dialog when this app is in front.
 */
public class GCMIntentService extends JobIntentService
{
	// GCM Channel ID
	public static final String GCM_CHANNEL_ID = "GCM_CHANNEL_ID";

	// Unique job ID for this service.
	static final int JOB_ID = 42;

  @Override
  public void onCreate() {
    super.onCreate();
    debug = getResources().getBoolean(R.bool.DEBUG);
    // Static handle used by the static notification builders to read debug and get contexts, so
    // those methods rely on onCreate having run first.
    me = this;
  }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
  private static GCMIntentService me;
  private boolean debug = false;
  /**
   * Convenience method for enqueuing work in to this service.
   */
  public static void enqueueWork(Context context, Intent work) {
    // All work for this service must share one JOB_ID; JobIntentService rejects a different ID for
    // the same class.
    enqueueWork(context, GCMIntentService.class, JOB_ID, work);
  }

  @Override
  protected void onHandleWork(Intent intent) {
    // Runs on a background thread, one queued intent at a time.
    onHandleIntent(intent);
  }

  protected void onHandleIntent(Intent arg_Intent)
  {
    try {
      if (debug) Log.d("GCM Service says: ", "An Intent Recieved via GCMBroadcast Receiver");

      // With no extras, nothing is shown and processing goes straight to the wake-lock release.
      Bundle ex = arg_Intent.getExtras();
      GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
      String messageType = gcm.getMessageType(arg_Intent);

      // Only plain GCM messages are handled; send errors and deleted notices are ignored
      if (ex != null && GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {

          if (debug) Log.d("GCM Service says: ", "Valid GCM Message Received");

          //Get Message Detail
          String message = "";
          String loginId = "";
          String acctNum = "";
          String type = "";

          // STEP 1: GET IF IS GENERAL OR BILL MSG (type)
          if (ex.getString("message") != null) {
            message = ex.getString("message");
          }
          if (debug) Log.d("GCM Service says: ", "Received message:" + message);

          if (ex.getString("loginId") != null) {
            loginId = ex.getString("loginId");
          }
          if (debug) Log.d("GCM Service says: ", "Received loginid:" + loginId);

          if (ex.getString("acctNum") != null) {
            acctNum = ex.getString("acctNum");
          }
          if (debug) Log.d("GCM Service says: ", "Received accNum:" + acctNum);

          if (ex.getString("type") != null) {
            type = ex.getString("type");
          }
          if (debug) Log.d("GCM Service says: ", "Received type:" + type);

          // Type is matched ignoring case. An empty or unknown type builds nothing but still
          // reaches the wake-lock release.
          if (type != null && type.equalsIgnoreCase("G")) { //GENERAL MSG
            generateNotificationGeneral(me.getApplicationContext(), arg_Intent);
          } else if (type != null && type.equalsIgnoreCase("B")) { //BILL MSG
            generateNotificationBill(me.getApplicationContext(), arg_Intent);
          }

          if (debug) Log.d("GCM Service says: ", "Notification launched. Data: " + ex.toString());
      }

    } catch (Exception ex) {
      // Any exception from the builders below ends up here and is logged only when debug is set.
      if (debug) Log.d("GCM Service says: ", ex.toString());
    } finally {
      // Release the wake lock provided by the WakefulBroadcastReceiver.
      GCMBroadcastReceiver.completeWakefulIntent(arg_Intent);
    }
  }

    /**
     * Copies each extra into PushData only when it is present; missing keys leave that field
     * unset.
     */
    private static void generateNotificationGeneral(Context context, Intent data) {

      //Receive The Intent and Has the data, and then push to the intent relaunch and redirect to further screens.
      Bundle ex = data.getExtras();
      PushData pushData = new PushData();

      if (ex != null && ex.getString("message") != null) {
        pushData.setMessage(ex.getString("message"));
      }

      if (ex != null && ex.getString("loginId") != null) {
        pushData.setLoginId(ex.getString("loginId"));
      }

      if (ex != null && ex.getString("acctNum") != null) {
        pushData.setAcctNum(ex.getString("acctNum"));
      }

      if (ex != null && ex.getString("type") != null) {
        pushData.setType(ex.getString("type"));
      }

      long when = System.currentTimeMillis(); //Get current time
      String appName = Utils.getString(me.getApplicationContext(),R.string.app_name); //Get app name from values locale

      Log.d("notification", "Message: " + ex.getString("message"));

      /* Get processes, understand which screen the application is interacting */
      ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningTaskInfo> tasks = null;
      if(mActivityManager!=null)
        tasks = mActivityManager.getRunningTasks(1);

      Intent intend = null; //TO BE POPULATED

      //Check whether the app is already in the background or backstack
      if (mActivityManager != null) {

        // If this app is not in the foreground, a notification opening SplashActivity is built. If this
        // app is on top, the message goes into ClnEnv and a dialog opens instead, with no
        // notification.
        if(!isAppInForeground(context, tasks)) { //MyHKT app at the background

          intend = new Intent(context, SplashActivity.class); //New Intend
          // SINGLE_TOP with CLEAR_TOP reuses an existing SplashActivity and drops activities above
          // it rather than stacking a new one.
          intend.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

          //create a splash activity appearance
          intend.putExtra("GENMSG_READNOW", true);
          intend.putExtra("SERIAL_GENMSG", pushData);
        } else { //MyHKT app at the frontside

          //Pass the pushData into globalSession to be processed / memory management
          ClnEnv.setPushDataGen(pushData);

          me.redirectDialog(context, R.string.CONST_DIALOG_MSG_GEN);

        }
      }


      // build runtime notification, then display on notification bar
      if(intend!=null){

        // With FLAG_UPDATE_CURRENT, an equal request code and intent would overwrite the extras of
        // an earlier pending notification, so the request code has to differ between
        // notifications.
        PendingIntent _contentIntent = null;
        // *** STEP 2 ***
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          // Android 12 and later require a mutability flag on every PendingIntent, hence
          // FLAG_IMMUTABLE here.
          _contentIntent = PendingIntent.getActivity(
                  context,
                  Integer.parseInt(Utils.randomString(5)),
                  intend,
                  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
          );
        } else {
          _contentIntent = PendingIntent.getActivity(
                  context,
                  Integer.parseInt(Utils.randomString(5)),
                  intend,
                  PendingIntent.FLAG_UPDATE_CURRENT
          );
        }

        // *** STEP 3 ***
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,GCM_CHANNEL_ID);
        builder.setSmallIcon(R.drawable.icon_notification);

        //Large icon taken from the app icon drawable
        Resources res = context.getResources();
        // The app icon must be a BitmapDrawable; any other drawable type throws ClassCastException
        // here.
        Bitmap img = ((BitmapDrawable) res.getDrawable(R.drawable.hktappicon)).getBitmap();

        builder.setLargeIcon(img);
        builder.setWhen(when);
        builder.setContentTitle(appName);
        builder.setTicker(pushData.getMessage());
        builder.setContentText(pushData.getMessage());
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setContentIntent(_contentIntent);

        builder.build();
        // The posted notification comes from this style, so the full message shows when expanded;
        // the builder's own build result above is discarded.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(builder).bigText(pushData.getMessage());
        Notification n = style.build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // From Android 8, a notification needs an existing channel. Re-creating it with the same
        // ID does nothing harmful but cannot raise or lower its importance afterwards.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
          String description = "NOTIFICATION";
          int importance = NotificationManager.IMPORTANCE_HIGH;
          NotificationChannel channel = new NotificationChannel(GCM_CHANNEL_ID,description, importance);
          if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
          }
        }
        if (notificationManager != null) {
          // Notifications with different IDs stay side by side; reusing an ID replaces the earlier
          // one.
          notificationManager.notify(Integer.parseInt(Utils.randomString(5)), n);
        }
      }
    }
  /**
   * Same flow as the general message, except that in the foreground the dialog opens only when the
   * pushed login and account fit the current session.
   */
  private static void generateNotificationBill(Context context, Intent data) {

    if (me.debug) Log.d("GEN BILL", "STARTED");

    //Receive The Intent and Has the data, and then push to the intent relaunch and redirect to further screens.
    Bundle ex = data.getExtras();
    PushData pushData = new PushData();

    if (ex != null && ex.getString("message") != null) {
      pushData.setMessage(ex.getString("message"));
    }

    if (ex != null && ex.getString("loginId") != null) {
      pushData.setLoginId(ex.getString("loginId"));
    }

    if (ex != null && ex.getString("acctNum") != null) {
      pushData.setAcctNum(ex.getString("acctNum"));
    }

    if (ex != null && ex.getString("type") != null) {
      pushData.setType(ex.getString("type"));
    }

    if (me.debug)
      Log.d("GEN BILL","Push data received, pushData message = " + pushData.getMessage());

    long when = System.currentTimeMillis(); //Get current time
    String appName = Utils.getString(me.getApplicationContext(),R.string.app_name); //Get app name from values locale

    /* Get processes, understand which screen the application is interacting */
    ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningTaskInfo> tasks = null;
    if(mActivityManager!=null)
      tasks = mActivityManager.getRunningTasks(1);
    Intent intend = null; //TO BE POPULATED

    if (mActivityManager != null) { //If the activity manager is available

      //Check whether the app is already in the background or backstack
      if (!isAppInForeground(context, tasks)) { //MyHKT app at the background

        intend = new Intent(context, SplashActivity.class); //New Intend
        intend.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intend.putExtra("BILLMSG_READNOW", true);
        intend.putExtra("SERIAL_BILLMSG", pushData);

        if (me.debug) Log.d("GEN BILL", "notificationIntent prepared");
        if (me.debug)
          Log.d("GEN BILL","notificationIntent prepared, pushData message = " + pushData.getMessage());
      }
      else { //MyHKT app at the frontside

        {

          know: {
            //Pass the pushData into globalSession to be processed / memory management
            ClnEnv.setPushDataBill(pushData);
          }

          // Any exception in this block resets the bill notice preference and returns, so nothing
          // is shown.
          try {

            if(ClnEnv.getPushDataBill() != null) {
              String pushDataBillLoginId = ClnEnv.getPushDataBill().getLoginId();

              // && binds before ||. Clear when the pushed loginId is non-empty and differs from
              // the session login, or whenever the session login ID is empty.
              if (!"".equalsIgnoreCase(pushDataBillLoginId) && !pushDataBillLoginId.equalsIgnoreCase(ClnEnv.getSessionLoginID()) ||
                      "".equalsIgnoreCase(ClnEnv.getSessionLoginID())) {

                Utils.clearBillMsgService(me);

              } else if(ClnEnv.isLoggedIn()) {
                // Reached only when logged in; needs the qualified subscriber record from ClnEnv.
                SubnRec[] assocSubnRecAry = ClnEnv.getAssocSubnRecAry(ClnEnv.getQualSvee().getSubnRecAry());

                boolean isAcctNumAssoc = false;
                // The flag becomes true if any associated subscription has the pushed account
                // number, compared ignoring case; the loop does not stop early.
                for (SubnRec s : assocSubnRecAry) {
                  if(s.acctNum.equalsIgnoreCase(ClnEnv.getPushDataBill().getAcctNum())) { //check whether the account pushed by backend equals to current account
                    isAcctNumAssoc = true;
                  }
                }

                // A matching account opens the new-bill dialog; otherwise
                // Utils.clearBillMsgService is called.
                if(isAcctNumAssoc) {
                  me.redirectDialog(context, R.string.CONST_DIALOG_MSG_NEW_BILL);
                } else {
                  Utils.clearBillMsgService(me);
                }
              }
            }
          }catch(Exception ff) {
            ClnEnv.setPref (me.getApplicationContext(), me.getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG),false); //Force Reset
            return;
          }
        }
      }
    }

    // build runtime notification, then display on notification bar
    if(intend!=null){

      PendingIntent _contentIntent = null;

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        _contentIntent = PendingIntent.getActivity(
                context,
                Integer.parseInt(Utils.randomString(5)),
                intend,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
      } else {
        _contentIntent = PendingIntent.getActivity(
                context,
                Integer.parseInt(Utils.randomString(5)),
                intend,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
      }

      // *** STEP 3 ***
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context,GCM_CHANNEL_ID);
      builder.setSmallIcon(R.drawable.icon_notification);

      //Large icon taken from the app icon drawable
      Resources res = context.getResources();
      Bitmap img = ((BitmapDrawable) res.getDrawable(R.drawable.hktappicon)).getBitmap();

      builder.setLargeIcon(img);
      builder.setWhen(when);
      builder.setContentTitle(appName);
      builder.setTicker(pushData.getMessage());
      builder.setContentText(pushData.getMessage());
      builder.setAutoCancel(true);
      builder.setDefaults(Notification.DEFAULT_ALL);
      builder.setContentIntent(_contentIntent);

      builder.build();
      NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(builder).bigText(pushData.getMessage());
      Notification n = style.build();

      NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
        String description = "NOTIFICATION";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(GCM_CHANNEL_ID,description, importance);
        if (notificationManager != null) {
          notificationManager.createNotificationChannel(channel);
        }
      }
      if (notificationManager != null) {
        notificationManager.notify(Integer.parseInt(Utils.randomString(5)), n);
      }
    }
  }

  private static boolean isAppInForeground(Context context, List<ActivityManager.RunningTaskInfo> tasks) {
    // Newer Android lists only this app's own tasks, so the process importance has to agree too
    if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null
            || !context.getPackageName().equals(tasks.get(0).topActivity.getPackageName())) return false;
    ActivityManager.RunningAppProcessInfo state = new ActivityManager.RunningAppProcessInfo();
    ActivityManager.getMyMemoryState(state);
    return state.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
  }

	protected final void redirectDialog(Context context, int type) {
		Intent fwdIntent = new Intent(context, GlobalDialog.class);
		
		fwdIntent.putExtra("DIALOGTYPE", type);
                                                                                                                    
		// NEW_TASK is needed because this starts an activity from a service or application
		// context, not from an activity.
		fwdIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
		                 | Intent.FLAG_ACTIVITY_CLEAR_TOP
		                 | Intent.FLAG_ACTIVITY_NEW_TASK
		                 );

		context.startActivity(fwdIntent);
	}

}
