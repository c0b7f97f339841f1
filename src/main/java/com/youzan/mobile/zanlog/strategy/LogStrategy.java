/*
 * Log sink contract: each message comes with priority, tag and thread, and flush handles buffered
 * output.
 */
package com.youzan.mobile.zanlog.strategy;

public interface LogStrategy {
    void log(int priority, String tag, String message, Thread thread);

    void flush();
}
