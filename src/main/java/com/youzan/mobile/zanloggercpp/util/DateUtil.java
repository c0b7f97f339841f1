/*
 * Formats dates in the default locale and time zone. getDate and getLogDate give the yyyy-MM-dd
 * name of a day, and getTodayZeroTimeStamp gives the epoch milliseconds of today's local midnight.
 */
package com.youzan.mobile.zanloggercpp.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the log files: a file per day, named by its yyyy-MM-dd date.
 */
public final class DateUtil {

    private static final String LOG_DATE_PATTERN = "yyyy-MM-dd";

    private DateUtil() {
    }

    public static String format(String pattern, Date date) {
        // A new SimpleDateFormat per call, so calls from different threads share no formatter
        // state.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getDate() {
        return getLogDate(System.currentTimeMillis());
    }

    public static String getLogDate(long timeMillis) {
        return format(LOG_DATE_PATTERN, new Date(timeMillis));
    }

    public static long getTodayZeroTimeStamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
