/*
 * Runs one line test or modem reset for a customer's service and reports the outcome by dialog,
 * broadcast or notification. onStartCommand takes a serialized agent from the intent, keeps it in
 * a static field and in preferences, and starts a request through APIsManager, which calls back
 * onSuccess or onFail. Busy replies are retried on a 30-second timer up to a fixed count, and
 * other replies end the run. Every ending goes through stopLnttService, which stamps the end time,
 * persists the agent, notifies the user and stops the service. The static instance must be set in
 * onCreate before anything else runs, since most steps use it as their Context.
 */
package com.obmemex.myhkt.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.IntentService;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.obmemex.dango.shared.cra.LnttCra;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.APIsResponse;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.GlobalDialog;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.BaseActivity;
import com.obmemex.myhkt.activity.SplashActivity;
import com.obmemex.myhkt.model.LnttAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("Registered")
public class LineTestIntentService extends IntentService implements APIsManager.OnAPIsListener {

	/**
	 * Used both as the channel id when building the notification and when creating the channel on
	 * Android 8+, so the two stay matched.
	 */
	public static final String LINE_TEST_CHANNEL_ID = "LINE_TEST_CHANNEL_ID";
	/**
	 * Shared by every step and callback of the run, and exposed through getLnttAgent; it holds the
	 * request record, the result message and the end time.
	 */
	private static LnttAgent lnttAgent;
	/**
	 * Counts rescheduled attempts in the current run; onStartCommand resets it to 0 and onFail
	 * compares it against 6.
	 */
	public static int lnttRtryCnt;
	/**
	 * Replaced rather than reused before each schedule, because a cancelled Timer accepts no
	 * further tasks.
	 */
	private 		Timer timer = new Timer();
	/**
	 * Shared across callbacks, so the generic failure branch in onFail reports whatever message
	 * was last stored here, initially empty.
	 */
	private 		String 	errorMsg = "";
	private 		String TAG = "Lntt";

	/**
	 * Set in onCreate and used as the Context for resources, preferences and helper calls.
	 */
	private static LineTestIntentService me;

    @Override
	public void onCreate() {
		// Read before any request is made, so every later log call follows the resource flag.
		debug = getResources().getBoolean(R.bool.DEBUG);
		me = this;
	}

	@Override
	public void onLowMemory() {
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	}

	private boolean debug = false;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A missing extras bundle is not guarded against here; the intent is expected to always
		// carry the agent.
		Bundle extras = intent.getExtras();
		if (extras.getSerializable("LNTTAGENT") != null) {
			if (debug) Log.i("Lntt", "Service start1");
			LnttAgent agent = (LnttAgent) extras.getSerializable("LNTTAGENT");

			// A non-empty service number in the stored agent stops this start and clears the
			// stored line-test state instead of running a second test.
			if (!"".equalsIgnoreCase(Utils.getPrefLnttAgent(me).getLnttSrvNum())) {
				if (debug) Log.i("Lntt", "Service start3");
				me.stopSelf();
				if (debug) Log.i("Lntt", "Service start3.1");
				Utils.clearLnttService(me);

			} else {
				if (debug) Log.i("Lntt", "Service start2"+agent.getLtrsRecStatus());
				lnttAgent = agent;
				// The retry budget restarts for each new agent, so earlier runs do not shorten
				// this one.
				lnttRtryCnt = 0;

				// The agent is saved before any request goes out, so the stored copy reflects the
				// started test even if the process later dies.
				ClnEnv.setPref(me.getApplicationContext(),me.getString(R.string.CONST_PREF_LNTT_AGENT),Utils.serialize(agent));

				// Status "T" routes to the modem reset request; any other status, including null,
				// submits the line test.
				if ("T".equalsIgnoreCase(agent.getLtrsRecStatus())) {
					doResetModem();
				} else {
					doSubmitLnttLoop();
				}

			}
		} else {
			if (debug) Log.i("Lntt", "Service start4");
			me.stopSelf();
			Utils.clearLnttService(me);
		}


		// onStartCommand is overridden without calling the superclass, so requests are handled
		// here directly rather than queued to onHandleIntent; the redeliver flag asks the system
		// to resend the last intent if the process is killed.
		return (Service.START_REDELIVER_INTENT);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		// No binding is offered; the service is driven only by start intents.
		return null;
	}

	public static LnttAgent getLnttAgent() {
		return lnttAgent;
	}
	
	public LineTestIntentService() {
		super("LineTestIntentService");
	}

	/**
	 * Waits 30 seconds and then resubmits the line test with the agent's current record. If
	 * scheduling throws, the retry count is pinned at 6 and the run ends with the timeout message,
	 * storing the given record in the agent.
	 */
	public final void doLineTestSchedule(final LnttCra cra) {
		timer.cancel();
		timer.purge();
		timer = new Timer();

		try {
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					doSubmitLnttLoop();
				}
			}, 30000);
		} catch (java.lang.Exception e) {
			lnttRtryCnt = 6;
			errorMsg = Utils.getString(me, R.string.LTTM_TIMEOUT);
			lnttAgent.setResultMsg(errorMsg);
			lnttAgent.setLnttCra(cra);
			stopLnttService(errorMsg);
		}
		
	}
	
	/**
	 * Same scheme as doLineTestSchedule, but the delayed task repeats the modem reset instead of
	 * the line test.
	 */
	private final void doResetModemSchedule(final LnttCra cra) {
		timer.cancel();
		timer.purge();
		timer = new Timer();

		try {
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					doResetModem();
				}
			}, 30000);
		} catch (java.lang.Exception e) {
			lnttRtryCnt = 6;
			errorMsg = Utils.getString(me, R.string.LTTM_TIMEOUT);
			lnttAgent.setResultMsg(errorMsg);
			lnttAgent.setLnttCra(cra);
			stopLnttService(errorMsg);
		}

	}
	
	/**
	 * Sends the agent's current record as a line test; the reply arrives in onSuccess or onFail
	 * with action type "LNTT". With no agent, a blank one is created so stopLnttService has an
	 * object to stamp, and the run ends as expired.
	 */
	private void doSubmitLnttLoop() {
		if (debug) Log.i("Lntt", "doSubmitLnttLoop");
		if (lnttAgent != null) {
			
			LnttCra lCRA = lnttAgent.getLnttCra();

			APIsManager.doSubmitLntt(this, lCRA);

		} else {
			lnttAgent = new LnttAgent();
			this.stopLnttService(Utils.getString(me, R.string.MYHKT_LT_ERR_EXPIRED));
		}
	}
	
	private void doResetModem() {
		if (debug) Log.i("Lntt", "doResetModem");
		if (lnttAgent != null) {
			if (debug) Log.i("Lntt", "doResetModem1");
			LnttCra lCRA = lnttAgent.getLnttCra();
			
			// The output record from the previous reply becomes the input of the reset request and
			// the output is cleared, so each retry resends the latest returned record rather than
			// a stale one.
			lCRA.setILtrsRec(lCRA.getOLtrsRec());
			lCRA.setOLtrsRec(null);

			// The reply comes back with action type "RTRT".
			APIsManager.doResetModem(this, lCRA);

		} else {
			lnttAgent = new LnttAgent();
			this.stopLnttService(Utils.getString(me, R.string.MYHKT_LT_ERR_EXPIRED));
		}
	}
	
	@Override
	public void onSuccess(final APIsResponse response) {
		if (debug) Log.i("Lntt", "Success");
		
		if (response != null) {
			if ("LNTT".equals(response.getActionTy())) {
				LnttCra c = (LnttCra) response.getCra();
				if (debug) Utils.showLog("Lntt", new Gson().toJson(c));
				lnttAgent.setLnttCra(c.copyMe());
				errorMsg = "";
				lnttAgent.setResultMsg(errorMsg);

				stopLnttService(errorMsg);

				return;
			} else if ("RTRT".equals(response.getActionTy())) {
				LnttCra c = (LnttCra) response.getCra();
				lnttAgent.setLnttCra(c.copyMe());
				errorMsg = "";
				lnttAgent.setResultMsg(errorMsg);

				stopLnttService(errorMsg);

				return;
			}
		}
	}
	
	@Override
	public void onFail(final APIsResponse response) {
		if (debug) Log.i("Lntt", "Fail");
		
		if (response != null) {
			if (debug) Log.i("Lntt", "Fail1"+response.getActionTy()+response.getMessage());
			if (!"".equals(response.getMessage()) && response.getMessage() != null) {
				lnttAgent.setResultMsg(response.getMessage());

				ClnEnv.setPref(me.getApplicationContext(),me.getString(R.string.CONST_PREF_LNTT_AGENT),Utils.serialize(lnttAgent));

				stopLnttService(response.getMessage());
			} else if ("RC_ALT".equalsIgnoreCase(response.getReply().getCode())) {
				errorMsg = Utils.getString(me, R.string.LNTT_ALT);
				lnttAgent.setResultMsg(errorMsg);
				stopLnttService(response.getMessage());
			} else if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
				// A session mismatch shows the session dialog and clears stored line-test state
				// without calling stopLnttService, so no completion notification is raised and the
				// service is not stopped here.
				BaseActivity.ivSessDialog();
                Utils.clearLnttService(me.getApplicationContext());
			} else {
				if ("LNTT".equals(response.getActionTy())) {
					int numberOfRetries = 6;

					LnttCra c = (LnttCra) response.getCra();
					lnttAgent.setLnttCra(c.copyMe());
					// Busy or preparing means the test is not done yet. With lnttRtryCnt starting
					// at 0, six such replies raise it to 6 and reschedule six times; the seventh
					// finds 6 < 6 false and ends with the timeout message, after about three
					// minutes of waiting.
					if (c.getReply().isBusy() || c.getReply().getCode().equals("RC_USRA_LT_PREP")) {

						if (lnttRtryCnt < numberOfRetries && lnttAgent != null) {
							lnttRtryCnt++;

							// The agent is persisted with the latest record before each wait, so
							// the stored state matches the attempt in progress.
							ClnEnv.setPref(me.getApplicationContext(),me.getString(R.string.CONST_PREF_LNTT_AGENT),Utils.serialize(lnttAgent));

							doLineTestSchedule(c);
						} else {
							errorMsg = Utils.getString(me, R.string.LTTM_TIMEOUT);
							lnttAgent.setResultMsg(errorMsg);
							stopLnttService(errorMsg);
						}
						return;
					} else {
						// Terminal codes map to messages: a gateway-token code uses the shared RPC
						// text, the two line-test error codes use the generic test error, and
						// anything else is treated as expired.
						if (c.getReply().getCode().equals("RC_GWTTOK_MM")) {
							errorMsg = ClnEnv.getRPCErrMsg(me, "RC_GWTTOK_MM");
						} else if (c.getReply().getCode().equals("RC_USRA_LT_ERR")
								|| c.getReply().getCode().equals("RC_USRA_LT_UXSTS")) {
							errorMsg = Utils.getString(me, R.string.LTTM_ERR);
						} else {
							errorMsg = Utils.getString(me, R.string.MYHKT_LT_ERR_EXPIRED);
						}
						lnttAgent.setResultMsg(errorMsg);
						stopLnttService(errorMsg);
						return;						
					}

				} else if ("RTRT".equals(response.getActionTy())) {
					int numberOfRetries = 6;

					if (debug) Log.i("Lntt", "Fail2");
					Gson gson = new Gson();
					if (debug) Log.i("Lntt", "Fail2"+gson.toJson(response.getCra()));

					LnttCra c = (LnttCra) response.getCra();
					lnttAgent.setLnttCra(c.copyMe());
					if (debug) Log.i("Lntt", "Fail3"+c.getReply().getCode());
					// Same retry rule as the line test branch, but the next attempt reruns the
					// modem reset.
					if (c.getReply().isBusy() || c.getReply().getCode().equals("RC_USRA_LT_PREP")) {

						if (lnttRtryCnt < numberOfRetries && lnttAgent != null) {
							lnttRtryCnt++;

							ClnEnv.setPref(me.getApplicationContext(),me.getString(R.string.CONST_PREF_LNTT_AGENT),Utils.serialize(lnttAgent));

							doResetModemSchedule(c);
						} else {
							errorMsg = Utils.getString(me, R.string.LTTM_TIMEOUT);
							lnttAgent.setResultMsg(errorMsg);
							stopLnttService(errorMsg);
						}
						return;
					} else {
						if (c.getReply().getCode().equals("RC_GWTTOK_MM")) {
							errorMsg = ClnEnv.getRPCErrMsg(me, "RC_GWTTOK_MM");
						} else if (c.getReply().getCode().equals("RC_USRA_LT_ERR")
								|| c.getReply().getCode().equals("RC_USRA_LT_UXSTS")) {
							errorMsg = Utils.getString(me, R.string.LTTM_ERR);
						} else {
							errorMsg = Utils.getString(me, R.string.MYHKT_LT_ERR_EXPIRED);
						}
						lnttAgent.setResultMsg(errorMsg);
						stopLnttService(errorMsg);
						return;						
					}

				} else {					
					// For unrecognised action types, a server message wins; otherwise a session
					// code shows the session dialog, and anything else ends with the current
					// errorMsg.
					if (!"".equals(response.getMessage()) && response.getMessage() != null) {
						lnttAgent.setResultMsg(response.getMessage());
						stopLnttService(response.getMessage());
					} else {
						if ("RC_TCSESS_MM".equalsIgnoreCase(response.getReply().getCode())) {
							BaseActivity.ivSessDialog();
						} else {
							lnttAgent.setResultMsg(errorMsg);
							stopLnttService(errorMsg);
						}
					}
				}
			}
		}
	}

    @Override
    public void onDestroy() {
        // Pending retries are dropped so no delayed request fires after the service is gone.
        timer.cancel();
        timer.purge();
	}
	/**
	 * The notification text is always the completed message; the specific outcome stays in the
	 * agent's result message for the screen that reads it.
	 */
	private final void stopLnttService(final String message) {

		this.generateNotification(getApplicationContext(), Utils.getString(me, R.string.MYHKT_LT_MSG_COMPLETED));
		this.stopSelf();
	}

	private void generateNotification(Context ctx, String msg) {

		// Mark the end line test time
		String datetimeFormat = Utils.getString(me, R.string.input_datetime_format);
		if (this.debug) Log.i(TAG, "generateNotification");
		long when = System.currentTimeMillis();
		SimpleDateFormat format = new SimpleDateFormat(datetimeFormat);
		Date date = new Date(when);
		// The end time is formatted with the app's datetime pattern and saved with the agent, so
		// readers of the preference see when the run finished.
		lnttAgent.setEndTimestamp(format.format(date));

		ClnEnv.setPref(ctx, ctx.getString(R.string.CONST_PREF_LNTT_AGENT), Utils.serialize(lnttAgent));

		String appName  = Utils.getString(me.getApplicationContext(), R.string.app_name);

		// organize notification
		if (lnttAgent.getResultMsg() == null) {
			// When no result message is set, the outcome is only shown if the user is logged in
			// and one associated subscription matches both the tested service number and the
			// account number; otherwise stored state is cleared and nothing is shown.
			boolean isAssigned = false;
			if (ClnEnv.isLoggedIn()) {
				SubnRec[] recs = ClnEnv.getAssocSubnRecAry(ClnEnv.getQualSvee().getSubnRecAry());
				for (SubnRec r : recs) {
					if (r.srvNum.equalsIgnoreCase(lnttAgent.getLnttSrvNum()) && r.acctNum.equalsIgnoreCase(lnttAgent.getLnttCra().getISubnRec().acctNum)) {
						isAssigned = true;
					}
				}
			}
			if (!isAssigned) {
				Utils.clearLnttService(me);
				return;
			}
		}
		Intent notificationIntent = null;

        Log.d("lwg", "Line test:: foreground: " + foregrounded());

		// Counted as foreground only when this package owns the top task and the process
		// importance is foreground or visible.
		if (isAppActive(ctx) && foregrounded()) {
			Log.d("lwg", "Line test:: foreground." );

            Intent intent = new Intent();
			intent.setAction("LineTest");
			// For non-reset runs the success broadcast is limited to this package, and the result
			// dialog is opened at once; reset runs show nothing here. Either way no notification
			// is posted in the foreground case.
			if (!"T".equalsIgnoreCase(lnttAgent.getLtrsRecStatus())) {
			    intent.setAction("com.obmemex.com.action.line_test_success");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);

                redirectDialog(ctx, R.string.CONST_DIALOG_LNTT_RESULT);
                Log.d("lwg", "Line test: Don't send broadcast to Service activity of Reset Modem");
			}
			notificationIntent = null;
		} else {


            // The flag tells the app a result is waiting, and the extra on the splash intent asks
            // it to show that result on launch.
            ClnEnv.setPref(ctx,ctx.getString(R.string.CONST_PREF_LNTT_NOTICEFLAG),true);
            // app is not in the foreground: notify and open the splash screen on tap

                Intent intent = new Intent(this, SplashActivity.class);
                intent.putExtra("LTRS_READNOW", true);
                notificationIntent = intent;
		}

        if (notificationIntent != null) {
            PendingIntent                    	intent;

            // Android 12 and above require the PendingIntent to declare its mutability, so the
            // immutable flag is added there; FLAG_UPDATE_CURRENT replaces extras on any earlier
            // pending intent with the same request code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                intent = PendingIntent.getActivity(ctx, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                intent = PendingIntent.getActivity(ctx, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, LINE_TEST_CHANNEL_ID);
            builder.setSmallIcon(R.drawable.icon_notification);
            Bitmap bitmap = ((BitmapDrawable) ctx.getResources().getDrawable(R.drawable.hktappicon)).getBitmap();
            builder.setLargeIcon(bitmap);
            builder.setWhen(when);
            builder.setContentTitle(appName);
            builder.setTicker(msg);
            builder.setContentText(msg);

            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setContentIntent(intent);

            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle(builder);
            bigText.bigText(msg);


            Notification notification = bigText.build();

            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels are required from Android 8; creating a channel with an existing id does
            // not reset settings the user has changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                @SuppressLint("WrongConstant") NotificationChannel notificationChannel = new NotificationChannel(LINE_TEST_CHANNEL_ID, "NOTIFICATION", importance);
                notificationChannel.setShowBadge(false);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            if (notificationManager != null) {
                // A fixed id from resources means each new result replaces the previous line test
                // notification rather than stacking.
                notificationManager.notify(ctx.getResources().getInteger(R.integer.CONST_NOTIFICATION_ID_LNTT), notification);
            }
        }
    }

    /**
     * getMyMemoryState fills the supplied info for the calling process; visible counts as
     * foreground so a partly covered screen still gets the in-app dialog.
     */
    public boolean foregrounded() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
    }
	protected final void redirectDialog(final Context ctx, final int dialogType) {
		Intent dialogIntent	= new Intent(ctx, GlobalDialog.class);		
		dialogIntent.putExtra("DIALOGTYPE", dialogType);
		// NEW_TASK is needed because the activity is started from a service context; CLEAR_TOP
		// with SINGLE_TOP reuses an existing dialog instance instead of stacking another.
		dialogIntent.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP |
				Intent.FLAG_ACTIVITY_SINGLE_TOP      |
				Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(dialogIntent);
	}

    private boolean isDeviceLocked(Context context) {
        boolean isLocked = false;

        KeyguardManager kml = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (kml != null) {
            isLocked = kml.isKeyguardLocked();
        }

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            boolean interactive = pm.isInteractive();
            if (!interactive) {
                @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wakeLock = pm.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                                | PowerManager.ON_AFTER_RELEASE, "AppName:MyLock");
                wakeLock.acquire(10 * 1000);
                PowerManager.WakeLock cpupartialWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AppName:MyCpuLock");
                cpupartialWakeLock.acquire(10 * 1000);

            }
            // when the power state is known, a non-interactive screen counts as locked
            return !interactive;
        }
        return isLocked;
    }

    /**
     * Looks only at the single top running task and reports whether its top activity belongs to
     * this package; an empty or unavailable task list counts as not active.
     */
    private boolean isAppActive(Context context) {

        boolean isActive = false;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = null;
        if (activityManager != null) {
            tasks = activityManager.getRunningTasks(1);
        }
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivityComponentName = tasks.get(0).topActivity;

            if (topActivityComponentName.getPackageName().equals(context.getPackageName())) {
                isActive = true;
            }

        }

        return isActive;
    }
}
