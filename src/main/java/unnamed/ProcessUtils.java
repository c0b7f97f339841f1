/*
 * Finds and caches the current process name. It reads /proc/self/cmdline first and falls back to
 * the ActivityManager list of running processes when that gives nothing. isMainProcess compares
 * the name with the package name.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;

public class ProcessUtils {
    public static String cachedProcessName;
    /**
     * Set on the first getProcessName call, so the lookup runs once even when its result is empty.
     */
    public static boolean initialized;

    public static String getProcessNameFromActivityManager(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        // An empty string means no running process had this pid.
        return "";
    }

    /**
     * Synchronized, so concurrent first callers cannot both run the lookup.
     */
    public static synchronized String getProcessName(Context context) {
        if (!initialized) {
            initialized = true;
            try {
                cachedProcessName = readProcessName();
            } catch (IOException e) {
            }
            if (TextUtils.isEmpty(cachedProcessName)) {
                cachedProcessName = getProcessNameFromActivityManager(context);
            }
        }
        return cachedProcessName;
    }

    public static int indexOf(byte[] data, byte value) {
        for (int index = 0; index < data.length; index++) {
            if (data[index] == value) {
                return index;
            }
        }
        return -1;
    }

    public static boolean isMainProcess(Context context) {
        // True only for an exact match, so a process named com.app:remote under package com.app
        // gives false.
        return TextUtils.equals(context.getPackageName(), getProcessName(context));
    }

    public static String readProcessName() throws IOException {
        // Only the first 64 bytes are read, so a longer name is cut to 64 bytes.
        byte[] buffer = new byte[64];
        FileInputStream input = new FileInputStream("/proc/self/cmdline");
        try {
            int read = input.read(buffer);
            // the command line is NUL-separated; the process name ends at the first NUL
            int index = indexOf(buffer, (byte) 0);
            // For "com.app:remote" followed by NUL, index is 14 and the name is those 14 bytes;
            // with no NUL found, all bytes read are used.
            return new String(buffer, 0, index > 0 ? index : read);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
            }
        }
    }
}
