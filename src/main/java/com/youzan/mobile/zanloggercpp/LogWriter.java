/*
 * Static entry point that owns one shared NativeLogger: init builds it once from a Config, and
 * write, flush and doBackup forward to it. Before init, write and flush do nothing and doBackup
 * returns -1.
 */
package com.youzan.mobile.zanloggercpp;

import android.content.Context;
import android.os.Looper;

import com.youzan.mobile.zanloggercpp.backup.BackupFileInfo;

public class LogWriter {

    private static NativeLogger logger;

    public static void write(String input) {
        if (logger != null) {
            logger.write(input);
        }
    }

    public static void flush() {
        if (logger != null) {
            logger.flush();
        }
    }

    public static int doBackup(BackupFileInfo fileInfo) {
        // Throws when called on the main thread, so a backup must run on a worker thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("backup action can not running in Main Thread!!!");
        }
        if (logger != null) {
            return logger.doBackup(fileInfo.toJson().toString());
        }
        return -1;
    }

    public static void init(Config config) {
        // Double-checked under the class lock so that concurrent init calls create one logger; a
        // later call's Config is ignored.
        if (LogWriter.logger == null) {
            synchronized (LogWriter.class) {
                if (LogWriter.logger == null) {
                    LogWriter.logger = new NativeLogger(config.context);
                    // These fields must be set before init(), because the thread that init starts
                    // reads them when it opens the native writer.
                    LogWriter.logger.logDir = config.logDir;
                    LogWriter.logger.expiredTime = config.expiredTime;
                    LogWriter.logger.sizeLimit = config.sizeLimit;
                    LogWriter.logger.init();
                }
            }
        }
    }

    public static class Config {
        private int expiredTime = 7;
        /**
         * 90 * 1024 * 1024 is computed as an int (94371840) and then multiplied by 2L, giving
         * 188743680 bytes.
         */
        private long sizeLimit = 90 * 1024 * 1024 * 2L;
        private Context context;
        private String logDir;

        public Config(Context context) {
            this.context = context;
        }

        public Config expiredTime(int day) {
            this.expiredTime = day;
            return this;
        }

        public Config sizeLimit(long bytes) {
            this.sizeLimit = bytes;
            return this;
        }

        public Config sizeLimitMb(double mb) {
            // For example, 1.5 gives 1572864 bytes, and any fraction of a byte is truncated by the
            // cast.
            this.sizeLimit = (long) (mb * 1024 * 1024);
            return this;
        }

        public Config sizeLimitKb(double kb) {
            this.sizeLimit = (long) (kb * 1024);
            return this;
        }

        public Config logDir(String path) {
            this.logDir = path;
            return this;
        }
    }
}
