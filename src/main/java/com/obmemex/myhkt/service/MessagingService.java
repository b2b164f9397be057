/*
 * Turns push-message data into either an in-app dialog or a system notification, depending on
 * whether the app is in front. onMessageReceived passes any non-empty data payload to handleNow,
 * which picks a generator from the "type" key ("G", "N" or "B", in any case). Each generator
 * copies message, loginId, acctNum and type into a PushData. It then uses isAppActive and
 * foregrounded to choose between redirectDialog and a notification whose tap opens SplashActivity
 * with that PushData as an extra. The bill paths also store the PushData and a bill-message
 * preference flag through ClnEnv, and the timer field lets only one badge-removal countdown per
 * instance stay pending.
 */
package com.obmemex.myhkt.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obmemex.dango.shared.entity.SubnRec;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.GlobalDialog;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.activity.SplashActivity;
import com.obmemex.myhkt.model.PushData;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * This service is run when a new Firebase Cloud Messaging message is received.
 *
 */
public class MessagingService extends FirebaseMessagingService {

    private static final boolean debug = false;
    private static final String TAG = "lwg";
    /**
     * Pending badge-removal countdown; each startTimerToRemoveBadge call cancels the previous one
     * before replacing it.
     */
    private Timer timer;

    // Channel Id for Non-Badge notification
    public static final String GCM_CHANNEL_ID_WITHOUTBADGE = "GCM_CHANNEL_ID_WITHOUTBADGE";

    // Channel Id for Badge notification
    public static final String GCM_CHANNEL_ID_WBADGE = "GCM_CHANNEL_ID_WBADGE";

    // Channel Id for General notification
    public static final String GCM_CHANNEL_ID_GENERAL = "GCM_CHANNEL_ID_GENERAL";

    /**
     * Method is called when there is new Firebase Cloud Messaging message. The
     * message is evaluated to determine which kind of notification needs to be
     * generated. It only needs to take care of the logic and data to fill-in
     * then notifications will be generated.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data payload drives any behaviour; a message that carries only a notification
        // part is just logged below.
        if (!remoteMessage.getData().isEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            handleNow(remoteMessage);
        }
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Called with a refreshed registration token; sendRegistrationToServer only writes it to
     * preferences.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token MsgService: " + token);
        sendRegistrationToServer(token);
    }

    /**
     * Enqueues a single run of MyWorker through WorkManager, with no constraints set on the
     * request.
     */
    private void scheduleJob(Context context) {
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MyWorker.class).build();

        WorkManager.getInstance(context)
                .beginWith(work)
                .enqueue();
    }

    private void handleNow(RemoteMessage remoteMessage) {
        // A missing type, or any value other than G, N or B, produces neither a dialog nor a
        // notification.
        String notificationType = remoteMessage.getData().get("type");
        Log.d(TAG, "Notification type: " + notificationType);
        if (notificationType != null && notificationType.equalsIgnoreCase("G")) {
            generateNotificationGeneral(getApplicationContext(), remoteMessage);
        } else if (notificationType != null && notificationType.equalsIgnoreCase("N")) {
            generateNotificationNewBill(getApplicationContext(), remoteMessage);
        } else if (notificationType != null && notificationType.equalsIgnoreCase("B")) {
            generateNotificationLatePayment(getApplicationContext(), remoteMessage);
        }
    }

    /**
     * Method to generate general notification.
     *
     * @param remoteMessage
     *            data pushed from the Firebase backend server.
     */
    private void generateNotificationGeneral(Context context, RemoteMessage remoteMessage) {

        // Only keys present in the payload are copied, so absent keys leave the PushData fields at
        // their defaults.
        PushData pinPushData = new PushData();
        Map<String, String> data = remoteMessage.getData();
        if (data.get("message") != null) {
            pinPushData.setMessage(data.get("message"));
        }
        if (data.get("loginId") != null) {
            pinPushData.setLoginId(data.get("loginId"));
        }
        if (data.get("acctNum") != null) {
            pinPushData.setAcctNum(data.get("acctNum"));
        }
        if (data.get("type") != null) {
            pinPushData.setType(data.get("type"));
        }

        Intent in = null;
        // In front means the top task belongs to this package and this process is foreground or
        // visible; then the data is parked in ClnEnv and only a dialog is shown.
        if (isAppActive(context) && foregrounded()) {
            // App in Foreground
            ClnEnv.setPushDataGen(pinPushData);
            redirectDialog(context, R.string.CONST_DIALOG_MSG_GEN);
        } else {
            // App in Background/minimized or closed
            in = new Intent(context, SplashActivity.class);
            // The extras tell SplashActivity to open the general message at once; the flags reuse
            // an existing SplashActivity instead of stacking a new one.
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            in.putExtra("GENMSG_READNOW", true);
            in.putExtra("SERIAL_GENMSG", pinPushData);
        }
        // in stays null in the foreground branch, so a notification is posted only when the app is
        // not in front; the fixed id 2 makes a newer general message replace the older one.
        if (in != null)
            showeBillNotificationWithBadgeNumber(context, pinPushData, in, 2);
    }

    private void generateNotificationLatePayment(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        PushData latePayment = new PushData();
        if (data.get("message") != null)
            latePayment.setMessage(data.get("message"));
        if (data.get("loginId") != null)
            latePayment.setLoginId(data.get("loginId"));
        if (data.get("acctNum") != null)
            latePayment.setAcctNum(data.get("acctNum"));
        if (data.get("type") != null)
            latePayment.setType(data.get("type"));

        Intent in = null;
        // In front, the late-payment dialog appears only for a logged-in user who owns the
        // account; otherwise the stored bill message may be cleared and nothing is posted.
        if (isAppActive(context) && foregrounded()) {
            // App in Foreground
            ClnEnv.setPushDataBill(latePayment);
            try {
                if (ClnEnv.getPushDataBill() != null) {
                    String loginId = ClnEnv.getPushDataBill().getLoginId();
                    if (!ClnEnv.isLoggedIn()) {
                        // Not logged in, the message is cleared when its loginId is non-empty and
                        // differs from the session login ID, or when the session login ID is
                        // empty; e.g. push "a" with session "b" is cleared, push "" with session
                        // "b" is kept, and a null loginId throws into the catch below.
                        if ((!"".equalsIgnoreCase(loginId) && !loginId.equalsIgnoreCase(ClnEnv.getSessionLoginID())) || "".equalsIgnoreCase(ClnEnv.getSessionLoginID()))
                            Utils.clearBillMsgService(this);
                    } else {
                        boolean redirected = false;
                        // requireNonNull throws when there is no qualified subscriber, which also
                        // lands in the catch; account numbers are compared ignoring case.
                        SubnRec[] subnRecs = ClnEnv.getAssocSubnRecAry(Objects.requireNonNull(ClnEnv.getQualSvee()).getSubnRecAry());
                        for (SubnRec subnRec : subnRecs) {
                            if (subnRec.acctNum.equalsIgnoreCase(ClnEnv.getPushDataBill().getAcctNum())) {
                                redirectDialog(context, R.string.CONST_DIALOG_MSG_LATE_PAYMENT);
                                redirected = true;
                                break;
                            }
                        }
                        // The bill message belongs to none of the logged-in user's accounts
                        if (!redirected)
                            Utils.clearBillMsgService(this);
                    }
                }
            } catch (Exception e) {
                // Any failure in the checks turns the bill-message flag off and returns before any
                // notification is built.
                ClnEnv.setPref(this, getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG), false);
                return;
            }
        } else {
            // App in Background/minimized or closed
            in = new Intent(context, SplashActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            in.putExtra("BILLMSG_READNOW", true);
            in.putExtra("SERIAL_BILLMSG", latePayment);
            // Marks a pending bill message so it can be picked up later; id 1 below keeps one
            // late-payment notification at a time.
            ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG), true);
        }
        if (in != null)
            showeBillNotificationWithBadgeNumber(context, latePayment, in, 1);
    }

    /**
     * Method to generate the new bill notification.
     *
     * @param remoteMessage
     *            data pushed from the Firebase backend server.
     */
    private void generateNotificationNewBill(Context context, RemoteMessage remoteMessage) {

        PushData data = new PushData();

        Map<String, String> payloads = remoteMessage.getData();

        if (payloads.get("message") != null)
            data.setMessage(payloads.get("message"));
        if (payloads.get("loginId") != null)
            data.setLoginId(payloads.get("loginId"));
        if (payloads.get("acctNum") != null)
            data.setAcctNum(payloads.get("acctNum"));
        if (payloads.get("type") != null)
            data.setType(payloads.get("type"));

        // Unlike the other two types, a new bill stores its PushData in ClnEnv on both branches.
        if (!(isAppActive(context) && foregrounded())) {
            // App in background
            Intent in = new Intent(context, SplashActivity.class);
            // Only SINGLE_TOP here, while the other message types also set CLEAR_TOP.
            in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            in.putExtra("BILLMSG_READNOW", true);
            in.putExtra("SERIAL_BILLMSG", data);
            ClnEnv.setPref(context, "is_badge_shown", true);
            ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG), true);
            ClnEnv.setPushDataBill(data);
            // Fixed id 3, so a newer new-bill notification replaces the earlier one.
            showeBillNotificationWithBadgeNumber(context, data, in, 3);
            data.setAppActive(false);
        } else {
            // App in Foreground
            Intent in = new Intent(context, SplashActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            in.putExtra("BILLMSG_READNOW", true);
            in.putExtra("SERIAL_BILLMSG", data);
            ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG), true);
            // The one-minute countdown starts before the login checks, so it runs even if the
            // message is cleared or an exception returns below.
            startTimerToRemoveBadge(context);
            ClnEnv.setPushDataBill(data);
            try {
                if (ClnEnv.getPushDataBill() != null) {
                    String loginId = ClnEnv.getPushDataBill().getLoginId();
                    if (!ClnEnv.isLoggedIn()) {
                        // Not logged in, the new-bill dialog is always shown, unlike the
                        // late-payment case, which clears instead.
                        redirectDialog(context, R.string.CONST_DIALOG_MSG_NEW_BILL);
                    } else {
                        // Logged in, the same loginId-versus-session rule as for late payments
                        // decides between clearing the message and showing the dialog.
                        if ((!"".equalsIgnoreCase(loginId) && !loginId.equalsIgnoreCase(ClnEnv.getSessionLoginID())) || "".equalsIgnoreCase(ClnEnv.getSessionLoginID()))
                            Utils.clearBillMsgService(this);
                        else
                            redirectDialog(context, R.string.CONST_DIALOG_MSG_NEW_BILL);
                    }
                }
            } catch (Exception e) {
                // A failure returns before the badge preference and before any notification is
                // posted.
                ClnEnv.setPref(this, getString(R.string.CONST_PREF_BILLMSG_NOTICEFLAG), false);
                return;
            }
            ClnEnv.setPref(context, "is_badge_shown", true);
            // A notification is posted even after the dialog: when ClnEnv reports the app in front
            // it uses the low-importance channel with fixed id 23456, otherwise the badge channel
            // with id 3.
            if (ClnEnv.isAppForeground()) {
                data.setAppActive(true);
                showeBillNotificationWithOutBadge(context, data, in);
            } else {
                data.setAppActive(false);
                showeBillNotificationWithBadgeNumber(context, data, in, 3);
            }
        }
    }

    /**
     * Looks at only the most recent task and compares its top activity's package with this app's;
     * a missing manager or an empty task list gives false, while a null top activity makes
     * requireNonNull throw.
     */
    private boolean isAppActive(Context context) {
        ActivityManager mngr = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = null;
        if (mngr != null)
            taskList = mngr.getRunningTasks(1);
        if (taskList != null && !taskList.isEmpty())
            return Objects.requireNonNull(taskList.get(0).topActivity).getPackageName()
                    .equals(context.getPackageName());
        else
            return false;
    }

    /**
     * After one minute, and only if the user is still logged in and the app is still in front, all
     * of this app's notifications are cancelled and is_badge_shown is reset.
     */
    private void startTimerToRemoveBadge(final Context context) {
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        // The task keeps its own timer reference, so it stops the right timer even after the field
        // has been replaced by a later call.
        final Timer badgeTimer = timer;
        // One minute converted to 60000 milliseconds.
        long timerMillis = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (ClnEnv.isLoggedIn() && isAppActive(context) && foregrounded()) {
                    NotificationManager om = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    om.cancelAll();
                    ClnEnv.setPref(getApplicationContext(), "is_badge_shown", false);
                }
                // Cancels the timer whether or not the condition held, so its background thread
                // ends after the single run.
                badgeTimer.cancel();
            }
        }, timerMillis);
    }

    /**
     * Same build as the badge-number variant, but the channel is created with setShowBadge(false)
     * and the id comes from the current time.
     */
    private void showeBillNotificationWithBadgeDot(Context context, PushData pinPushData, Intent in) {
        long when = java.lang.System.currentTimeMillis();
        NotificationCompat.Builder builder;
        NotificationManager manager = null;
        String title = Utils.getString(getApplicationContext(), R.string.app_name);
        PendingIntent pIntent;

        // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code is parsed from Utils.randomString(5), so that string must be
            // numeric or parseInt throws NumberFormatException; distinct codes keep PendingIntents
            // from sharing extras.
            pIntent = PendingIntent.getActivity(context, Integer.parseInt(Utils.randomString(5)), in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getActivity(context, Integer.parseInt(Utils.randomString(5)), in, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        builder = new NotificationCompat.Builder(context, GCM_CHANNEL_ID_WBADGE);
        builder.setSmallIcon(R.drawable.icon_notification);
        // The app icon drawable must be a BitmapDrawable, or this cast throws ClassCastException.
        builder.setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.drawable.hktappicon)).getBitmap());
        builder.setWhen(when);
        builder.setContentTitle(title);
        builder.setTicker(pinPushData.getMessage());
        builder.setContentText(pinPushData.getMessage());
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setContentIntent(pIntent);
        // BigTextStyle lets the full message show when the notification is expanded.
        Notification notification = new NotificationCompat.BigTextStyle(builder)
                .bigText(pinPushData.getMessage()).build();

        manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        String channelId = GCM_CHANNEL_ID_WBADGE;
        NotificationChannel chan;
        // Notification channels exist only from Android 8, so older versions post without creating
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = "NOTIFICATION";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            chan = new NotificationChannel(channelId, channelName, importance);
            chan.setShowBadge(false);
            if (manager != null)
                manager.createNotificationChannel(chan);
        }
        if (manager != null) {
            // The id is the current time in milliseconds truncated to int, so each call normally
            // adds a new notification instead of replacing one.
            manager.notify((int) Calendar.getInstance().getTime().getTime(), notification);
        }
    }

    /**
     * Posts on the badge channel under the caller's id (1 late payment, 2 general, 3 new bill), so
     * a newer message of a type replaces the older one.
     */
    private void showeBillNotificationWithBadgeNumber(Context context, PushData pinPushData, Intent in, int id) {
        long when = java.lang.System.currentTimeMillis();
        NotificationCompat.Builder builder;
        NotificationManager manager = null;
        String title = Utils.getString(getApplicationContext(), R.string.app_name);
        PendingIntent pIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pIntent = PendingIntent.getActivity(context, Integer.parseInt(Utils.randomString(5)), in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getActivity(context, Integer.parseInt(Utils.randomString(5)), in, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        builder = new NotificationCompat.Builder(context, GCM_CHANNEL_ID_WBADGE);
        builder.setSmallIcon(R.drawable.icon_notification);
        builder.setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.drawable.hktappicon)).getBitmap());
        builder.setWhen(when);
        builder.setContentTitle(title);
        builder.setTicker(pinPushData.getMessage());
        builder.setContentText(pinPushData.getMessage());
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setContentIntent(pIntent);
        Notification notification = new NotificationCompat.BigTextStyle(builder)
                .bigText(pinPushData.getMessage()).build();

        manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        String channelId = GCM_CHANNEL_ID_WBADGE;
        NotificationChannel chan;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = "NOTIFICATION";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            chan = new NotificationChannel(channelId, channelName, importance);
            chan.setShowBadge(true);
            if (manager != null)
                manager.createNotificationChannel(chan);
        }
        if (manager != null)
            manager.notify((id), notification);
    }

    /**
     * Used when the app is in front: IMPORTANCE_MIN keeps it quiet in the shade, and the fixed id
     * 23456 means each one replaces the last.
     */
    private void showeBillNotificationWithOutBadge(Context context, PushData pinPushData, Intent i) {
        long when = java.lang.System.currentTimeMillis();
        String title;
        PendingIntent pi;
        NotificationCompat.Builder builder;
        NotificationManager manager = null;
        title = Utils.getString(getApplicationContext(), R.string.app_name);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pi = PendingIntent.getActivity(context, Integer.parseInt(Utils.randomString(5)), i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getActivity(context, Integer.parseInt(Utils.randomString(5)), i, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        builder = new NotificationCompat.Builder(context, GCM_CHANNEL_ID_WITHOUTBADGE);
        builder.setSmallIcon(R.drawable.icon_notification);
        builder.setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.drawable.hktappicon)).getBitmap());
        builder.setWhen(when);
        builder.setContentTitle(title);
        builder.setTicker(pinPushData.getMessage());
        builder.setContentText(pinPushData.getMessage());
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setContentIntent(pi);
        Notification notification = new NotificationCompat.BigTextStyle(builder)
                .bigText(pinPushData.getMessage()).build();

        manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        String channelId = GCM_CHANNEL_ID_WITHOUTBADGE;
        NotificationChannel chan;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = "NOTIFICATION";
            // Minimum importance, and unlike the badge channel, showBadge is not set here.
            int importance = NotificationManager.IMPORTANCE_MIN;
            chan = new NotificationChannel(channelId, channelName, importance);
            if (manager != null)
                manager.createNotificationChannel(chan);
        }
        if (manager != null) {
            manager.notify(23456, notification);
        }
    }

    /**
     * Redirect to the Global dialog for Data driven Alert Service
     *
     * @param context
     *            context used to start the dialog
     */
    protected final void redirectDialog(Context context, int dialogType) {
        // The dialogType string resource id travels as the DIALOGTYPE extra; NEW_TASK is needed
        // because a service context is starting an activity.
        Intent dialogIntent = new Intent(context, GlobalDialog.class);
        dialogIntent.putExtra("DIALOGTYPE", dialogType);
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dialogIntent);
    }

    /**
     * Stores the registration token in the preferences.
     *
     * @param token
     *            device registration Id
     */
    private void sendRegistrationToServer(String token) {
        // Stored under the preference key held in CONST_PREF_GCM_REGID.
        ClnEnv.setPref(getApplicationContext(), getString(R.string.CONST_PREF_GCM_REGID), token);
    }

    /**
     * getMyMemoryState fills in this process's importance; both foreground and visible count as in
     * front.
     */
    public boolean foregrounded() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
    }
}
