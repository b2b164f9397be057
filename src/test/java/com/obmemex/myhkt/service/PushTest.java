/*
 * Drives both push entry points under Robolectric and checks the notification each one posts. The
 * FCM path goes through MessagingService.onMessageReceived with a RemoteMessage, and the GCM path
 * goes through GCMIntentService.onHandleWork with a RECEIVE intent. Both are fed the same data
 * bundle from message(). The shadow ActivityManager's task list decides whether the app looks
 * backgrounded. homeScreenOnTop sets that list before every test, and two tests replace it through
 * ownTaskListedButInBackground. opened() then reads the single posted notification back into the
 * Intent its content PendingIntent would start.
 */
package com.obmemex.myhkt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.obmemex.myhkt.activity.SplashActivity;
import com.obmemex.myhkt.model.PushData;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A pushed message, with the app in the background, becomes a notification that opens the launcher with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushTest {

    /**
     * Runs before each test, so every test starts with a launcher activity at the top of the only
     * listed task, which makes the app read as not in front.
     */
    @Before
    public void homeScreenOnTop() {
        // the user is in another app
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.android.launcher", "com.android.launcher.Home");
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    /**
     * Both the RemoteMessage and the GCM intent extras are built from this bundle. The "type"
     * value picks the message kind: "G" gives the general-message extras, while "B" and "N" both
     * give the BILLMSG extras.
     */
    private static Bundle message(String type, String text) {
        Bundle b = new Bundle();
        b.putString("type", type);
        b.putString("message", text);
        b.putString("loginId", "alice@example.com");
        return b;
    }

    /** The only notification posted, and the launcher intent it opens. */
    private static Intent opened() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Checks that exactly one notification was posted, so a service that posts none or posts
        // twice fails here before any intent check.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The shadow returns the Intent the PendingIntent was built from, without sending it.
        Intent in = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), in.getComponent().getClassName());
        return in;
    }

    @Test
    public void fcmGeneralMessageOpensTheLauncher() {
        MessagingService svc = Robolectric.setupService(MessagingService.class);
        // RemoteMessage is built straight from the bundle, so its data map holds the bundle's
        // keys.
        svc.onMessageReceived(new RemoteMessage(message("G", "Your data plan renews tomorrow")));
        Intent in = opened();
        assertTrue(in.getBooleanExtra("GENMSG_READNOW", false));
        PushData data = (PushData) in.getSerializableExtra("SERIAL_GENMSG");
        assertEquals("Your data plan renews tomorrow", data.getMessage());
        assertEquals("alice@example.com", data.getLoginId());
    }

    @Test
    public void gcmBillMessageOpensTheLauncher() {
        GCMIntentService svc = Robolectric.setupService(GCMIntentService.class);
        // as GCMBroadcastReceiver hands it on
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(message("B", "Your bill is ready"));
        // Calls onHandleWork directly, bypassing any work queue, so the notification exists as
        // soon as the call returns.
        svc.onHandleWork(push);
        Intent in = opened();
        assertTrue(in.getBooleanExtra("BILLMSG_READNOW", false));
        assertEquals("Your bill is ready", ((PushData) in.getSerializableExtra("SERIAL_BILLMSG")).getMessage());
    }

    /** On newer Android the task list holds this app's own task even when another app is in front. */
    private static void ownTaskListedButInBackground() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo();
        p.processName = RuntimeEnvironment.getApplication().getPackageName();
        p.pid = android.os.Process.myPid();
        // The app's own task is on top, but a cached-importance process still marks the app as
        // backgrounded. Both later tests expect the notification path in this case too.
        p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(p));
    }

    @Test
    public void gcmBillMessageInBackgroundWithOwnTaskListed() {
        ownTaskListedButInBackground();
        GCMIntentService svc = Robolectric.setupService(GCMIntentService.class);
        svc.onHandleWork(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(message("B", "Your bill is ready")));
        assertTrue(opened().getBooleanExtra("BILLMSG_READNOW", false));
    }

    @Test
    public void fcmNewBillInBackgroundWithOwnTaskListed() {
        ownTaskListedButInBackground();
        MessagingService svc = Robolectric.setupService(MessagingService.class);
        svc.onMessageReceived(new RemoteMessage(message("N", "Your new bill")));
        assertTrue(opened().getBooleanExtra("BILLMSG_READNOW", false));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A new-bill push must also leave the badge-enabled channel registered with badges
        // allowed.
        assertTrue(nm.getNotificationChannel(MessagingService.GCM_CHANNEL_ID_WBADGE).canShowBadge());
    }
}
