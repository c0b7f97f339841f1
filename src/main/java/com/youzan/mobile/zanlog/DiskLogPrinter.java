/*
 * Printer that writes log records to disk by passing every call to a DiskLogStrategy. The default
 * chain formats records as CSV and hands them to a daily disk strategy built on the application
 * context rather than the context passed in. It also exposes the strategy's log path and its
 * common-info writer.
 */
package com.youzan.mobile.zanlog;

import android.content.Context;

import com.youzan.mobile.zanlog.strategy.CsvFormatStrategy;
import com.youzan.mobile.zanlog.strategy.DiskDailyLogStrategy;
import com.youzan.mobile.zanlog.strategy.DiskLogStrategy;

public class DiskLogPrinter implements DiskLogStrategy, Printer {

    private DiskLogStrategy formatStrategy;

    public DiskLogPrinter(Context context) {
        formatStrategy = CsvFormatStrategy.newBuilder()
                .logStrategy(DiskDailyLogStrategy.newBuilder()
                        .context(context.getApplicationContext())
                        .build()
                ).build();
    }

    @Override
    public void flush() {
        formatStrategy.flush();
    }

    @Override
    public void log(int priority, String tag, String message, Thread t) {
        formatStrategy.log(priority, tag, message, t);
    }

    @Override
    public void writeCommonInfo() {
        formatStrategy.writeCommonInfo();
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        // Priorities above DEBUG (3) pass: INFO 4 through NET 8 are accepted, while VERBOSE 2 and
        // DEBUG 3 are rejected.
        return priority > Log.DEBUG;
    }

    /**
     * Lets callers supply any disk strategy, bypassing the CSV and daily-file defaults.
     */
    public DiskLogPrinter(DiskLogStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    @Override
    public String getLogPath() {
        return formatStrategy.getLogPath();
    }
}
