/*
 * Finds an OutOfMemoryError anywhere in a throwable's cause chain and, when
 * AnalyticsAPI.isFilterRepeatOOM is set, reports whether another one came within five seconds.
 */
package com.youzan.mobile.growinganalytics;

import androidx.annotation.Nullable;

class OOMCrashHelper {

    private static final int OOM_GAP_TIME = 5000;
    private static final String OOM = "java.lang.OutOfMemoryError";

    private static volatile long lastOOMCrashTime = 0L;

    public OOMCrashHelper() {
    }

    public static boolean checkRepeatAndRecordOOM(@Nullable Throwable ex) {

        boolean crashed = false;

        if (AnalyticsAPI.isFilterRepeatOOM
                && ex != null
                && isOOM(ex)) {

            // The time starts at 0, so the first OOM is never a repeat. With OOMs at t and t+3000
            // ms, the second returns true. The time is updated even for repeats, so a steady
            // stream of OOMs keeps being flagged.
            if (System.currentTimeMillis() - lastOOMCrashTime < OOM_GAP_TIME) {
                crashed = true;
            }
            //设置当前时间为上次OOM错误
            lastOOMCrashTime = System.currentTimeMillis();

        }

        return crashed;
    }

    public static boolean isOOM(Throwable e) {
        // This is an exact class-name match, so subclasses do not count, and the recursion walks
        // getCause until it finds a match or reaches null.
        if (OOM.equals(e.getClass().getName())) {
            return true;
        } else {
            Throwable cause = e.getCause();
            return cause != null && isOOM(cause);
        }
    }
}
