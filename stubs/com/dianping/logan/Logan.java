/*
 * Keeps the config and debug flag in static fields shared by every call; w writes nothing until
 * init has set a path.
 */
package com.dianping.logan;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.CacheConfig;

/**
 * Stand-in for Logan (com.dianping.android.sdk:logan), the log file writer, which no registry
 * serves. Lines are appended as plain text to one file per day (named yyyy-MM-dd) under the
 * configured path; nothing is encrypted, mapped or uploaded here. collect zips the files of the
 * given days for an upload.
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

    /**
     * Zips the log files of the given days into zipFile and reports them; days without a file are
     * skipped, and nothing is zipped when none is found.
     */
    public static void collect(Collection<String> dates, File zipFile, CollectCallback callback) {
        List<LogFile> logs = new ArrayList<>();
        File dir = config != null && config.path != null ? new File(config.path) : null;
        if (dir != null && dates != null) {
            for (String date : dates) {
                File file = new File(dir, date);
                if (file.isFile()) {
                    logs.add(new LogFile(file, date));
                }
            }
        }
        if (!logs.isEmpty()) {
            zipFile.getParentFile().mkdirs();
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
                byte[] buffer = new byte[8192];
                for (LogFile log : logs) {
                    zip.putNextEntry(new ZipEntry(log.date));
                    try (FileInputStream in = new FileInputStream(log.file)) {
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            zip.write(buffer, 0, n);
                        }
                    }
                    zip.closeEntry();
                }
            } catch (IOException e) {
                logs.clear();
            }
        }
        callback.onCollected(dir, logs);
    }

    public interface CollectCallback {
        void onCollected(File logDir, List<LogFile> logs);
    }

    public static final class LogFile {
        public final File file;
        public final String date;

        public LogFile(File file, String date) {
            this.file = file;
            this.date = date;
        }
    }
}
