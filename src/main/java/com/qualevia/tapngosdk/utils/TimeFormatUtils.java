package com.qualevia.tapngosdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatUtils {

    public static final String TIMESTAMP_FORMAT = "yyyyMMddHHmmss";

    /**
     * Request time as yyyyMMddHHmmss in UTC, so the gateway can refuse stale requests.
     */
    public static String getCurrentTimestamp() {
        SimpleDateFormat format = new SimpleDateFormat(TIMESTAMP_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
