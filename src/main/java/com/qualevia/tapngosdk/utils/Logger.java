/*
 * Writes debug messages to the Android log under the SDK's shared tag.
 */
package com.qualevia.tapngosdk.utils;

import android.util.Log;

import com.qualevia.tapngosdk.constants.Constants;

public class Logger {

    public static void d(String msg) {
        Log.d(Constants.LOG_TAG, msg);
    }
}
