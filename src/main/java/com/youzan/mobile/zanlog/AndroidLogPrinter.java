/*
 * Printer that hands every flush and log call unchanged to a LogStrategy, by default a
 * pretty-format strategy built with default builder settings. It accepts every priority and tag,
 * so any narrowing must come from a subclass overriding isLoggable.
 */
package com.youzan.mobile.zanlog;

import com.youzan.mobile.zanlog.strategy.LogStrategy;
import com.youzan.mobile.zanlog.strategy.PrettyFormatStrategy;

public class AndroidLogPrinter implements Printer {

    private final LogStrategy formatStrategy;

    public AndroidLogPrinter() {
        this.formatStrategy = PrettyFormatStrategy.newBuilder().build();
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
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    /**
     * Lets callers supply their own formatting strategy instead of the default pretty one.
     */
    public AndroidLogPrinter(LogStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }
}
