/*
 * Turns each message into one CSV line and hands it to the wrapped DiskLogStrategy, which does the
 * writing. flush, getLogPath and writeCommonInfo pass straight through to that strategy, which is
 * set only through the Builder.
 */
package com.youzan.mobile.zanlog.strategy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Disk format: one CSV line per message (time, level, tag, thread, message), passed to the disk
 * strategy.
 */
public class CsvFormatStrategy implements DiskLogStrategy {

    private static final String SEPARATOR = ",";
    private final DiskLogStrategy logStrategy;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    private CsvFormatStrategy(Builder builder) {
        logStrategy = builder.logStrategy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String tag, String message, Thread thread) {
        String time;
        // SimpleDateFormat keeps mutable state, so the shared instance is locked while formatting.
        synchronized (dateFormat) {
            time = dateFormat.format(new Date());
        }
        // Newlines become " <br> " and commas become spaces, so the message stays one line and one
        // field: "a,b\nc" is written as "a b <br> c".
        String text = message == null ? "" : message.replace("\n", " <br> ").replace(SEPARATOR, " ");
        String line = time + SEPARATOR + priority + SEPARATOR + tag + SEPARATOR
                + (thread != null ? thread.getName() : "") + SEPARATOR + text;
        logStrategy.log(priority, tag, line, thread);
    }

    @Override
    public void flush() {
        logStrategy.flush();
    }

    @Override
    public String getLogPath() {
        return logStrategy.getLogPath();
    }

    @Override
    public void writeCommonInfo() {
        logStrategy.writeCommonInfo();
    }

    public static final class Builder {
        private DiskLogStrategy logStrategy;

        private Builder() {
        }

        public Builder logStrategy(DiskLogStrategy logStrategy) {
            this.logStrategy = logStrategy;
            return this;
        }

        public CsvFormatStrategy build() {
            return new CsvFormatStrategy(this);
        }
    }
}
