/*
 * Appends each line to a file named by today's date under the folder ConfigCenter reports, opening
 * and closing the file for every line. Building an instance registers it with CommonInfoWriter, so
 * later common-info requests arrive here. writeCommonInfo sends package, app, OS, device and
 * device id as one INFO line through log, and only once ConfigCenter is initialised.
 */
package com.youzan.mobile.zanlog.strategy;

import android.content.Context;

import com.youzan.mobile.zanlog.CommonInfoWriter;
import com.youzan.mobile.zanlog.config.ConfigCenter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends lines to one file per day (yyyy-MM-dd.csv) in the log folder of ConfigCenter, and the
 * common info line when it changes.
 */
public class DiskDailyLogStrategy implements DiskLogStrategy {

    private final Context context;

    private DiskDailyLogStrategy(Builder builder) {
        context = builder.context;
        // Registration replaces any strategy built before, so the most recently built one receives
        // common info.
        CommonInfoWriter.getInstance().setDiskLogStrategy(this);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public synchronized void log(int priority, String tag, String message, Thread thread) {
        File dir = new File(getLogPath());
        // When the folder is missing and cannot be created, the line is dropped without notice.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // A fresh formatter per call shares no state. The day is read at each write, so lines
        // written after midnight go to the next day's file.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        try (Writer writer = new FileWriter(new File(dir, day + ".csv"), true)) {
            writer.write(message);
            writer.write("\n");
        } catch (IOException ignored) {
        }
    }

    @Override
    public void flush() {
        // Each line is written and closed at once.
    }

    @Override
    public String getLogPath() {
        return ConfigCenter.getInstance().getLogPath();
    }

    @Override
    public void writeCommonInfo() {
        if (!ConfigCenter.getInstance().isInit()) {
            return;
        }
        ConfigCenter config = ConfigCenter.getInstance();
        log(android.util.Log.INFO, "CommonInfo", "package=" + context.getPackageName()
                + " appVersion=" + config.getAppVersion() + " os=" + config.getOsVersion()
                + " device=" + config.getDeviceName() + " deviceId=" + config.getDeviceId(), null);
    }

    public static final class Builder {
        private Context context;

        private Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public DiskDailyLogStrategy build() {
            return new DiskDailyLogStrategy(this);
        }
    }
}
