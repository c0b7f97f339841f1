/*
 * Prefixes each message with the thread name in brackets and passes it to a wrapped LogStrategy,
 * which is a LogcatLogStrategy when the Builder sets none.
 */
package com.youzan.mobile.zanlog.strategy;

/**
 * Console format: the message prefixed with its thread, written to logcat.
 */
public class PrettyFormatStrategy implements LogStrategy {

    private final LogStrategy logStrategy;

    private PrettyFormatStrategy(Builder builder) {
        logStrategy = builder.logStrategy != null ? builder.logStrategy : new LogcatLogStrategy();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Logcat's highest level is ASSERT (7), so a priority of 8 is sent as INFO; a null thread
     * gives "[] " before the message.
     */
    @Override
    public void log(int priority, String tag, String message, Thread thread) {
        // Levels above ASSERT (such as NET) are printed as INFO.
        int level = priority > android.util.Log.ASSERT ? android.util.Log.INFO : priority;
        String threadName = thread != null ? thread.getName() : "";
        logStrategy.log(level, tag, "[" + threadName + "] " + message, thread);
    }

    @Override
    public void flush() {
        logStrategy.flush();
    }

    public static final class Builder {
        private LogStrategy logStrategy;

        private Builder() {
        }

        public Builder logStrategy(LogStrategy logStrategy) {
            this.logStrategy = logStrategy;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}
