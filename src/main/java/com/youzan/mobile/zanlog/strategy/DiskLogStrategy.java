/*
 * LogStrategy extension for file sinks that exposes their log directory and common-info writing.
 */
package com.youzan.mobile.zanlog.strategy;

public interface DiskLogStrategy extends LogStrategy {
    String getLogPath();

    void writeCommonInfo();
}
