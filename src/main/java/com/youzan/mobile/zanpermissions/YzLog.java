/*
 * Logging helpers gated on the static sDebug flag, which is false by default, so every public
 * method skips its body unless the flag is set; printErrorLog builds a caller-location string from
 * the current thread's stack trace.
 */
package com.youzan.mobile.zanpermissions;

import android.text.TextUtils;

/**
 * 日志打印类
 */

public class YzLog {

    /**
     * 是否开启调试日志
     */
    private static boolean sDebug;

    public static void d(String tag, String s) {
        if (sDebug) {
            TextUtils.isEmpty(s);
        }
    }

    public static void e(String tag, String msg) {
        if (sDebug) {
            TextUtils.isEmpty(msg);
        }
    }

    public static void handleException(String tag, String msg, Throwable e) {
        if (sDebug && !TextUtils.isEmpty(msg)) {
            String mText = String.format("msg:%s \n crash log", msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sDebug) {
            TextUtils.isEmpty(msg);
        }
    }

    private static void printErrorLog(String tag, Object message) {
        final int LOG_NUM = 24;
        // LOG_NUM is only the builder's initial capacity; it grows past 24 characters as needed.
        StringBuilder sb = new StringBuilder(LOG_NUM);
        final int STACK_LEVEL = 4;
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        // Frame index 4 is taken as the caller, and the length check avoids reading past a shallow
        // stack.
        if (traces.length > STACK_LEVEL) {
            String className = traces[STACK_LEVEL].getFileName();
            String methodName = traces[STACK_LEVEL].getMethodName();
            int lineNumber = traces[STACK_LEVEL].getLineNumber();
            // Capitalizes the first letter, e.g. "onCreate" becomes "OnCreate".
            methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
            // Produces text such as "(Foo.java:42)->OnCreate : text", with a null message written
            // as "NUll".
            sb.append("(")
                    .append(className)
                    .append(':')
                    .append(lineNumber)
                    .append(")->")
                    .append(methodName)
                    .append(" : ")
                    .append((null == message) ? "NUll" : message.toString());
        }
    }

    public static void w(String tag, String msg) {
        if (sDebug) {
            TextUtils.isEmpty(msg);
        }
    }

    public static void e(String tag, String msg, Throwable e) {
        if (sDebug) {
            TextUtils.isEmpty(msg);
        }
    }

}
