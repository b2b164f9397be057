/*
 * Static wrappers over the Firebase Crashlytics singleton that add breadcrumb messages, record
 * exceptions after a tagged breadcrumb, and attach custom string keys to crash reports.
 */
package com.obmemex.myhkt.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsLogger {
    public static void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logError(String tag, Exception e) {
        FirebaseCrashlytics.getInstance().log("Error in: " + tag);
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void setKey(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

}
