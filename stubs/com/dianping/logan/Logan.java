package com.dianping.logan;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.CacheConfig;

/**
 * Stand-in for Logan (com.dianping.android.sdk:logan), the log file writer, which no registry
 * serves. Lines are appended as plain text to one file per day (named yyyy-MM-dd) under the
 * configured path; nothing is encrypted, mapped or uploaded here.
 */
public final class Logan {

    private static CacheConfig config;
    private static boolean debug;

    private Logan() {
    }

    public static synchronized void init(CacheConfig cacheConfig) {
        config = cacheConfig;
        if (config != null && config.path != null) {
            new File(config.path).mkdirs();
        }
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static synchronized void w(int level, String tag, String message) {
        if (config == null || config.path == null) {
            return;
        }
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
        try (Writer writer = new FileWriter(new File(config.path, day), true)) {
            writer.write(time + " " + level + " " + tag + " " + message + "\n");
        } catch (IOException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lines are written straight through, so there is nothing left to flush.
     */
    public static void f() {
    }
}
