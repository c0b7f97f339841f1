/*
 * Process-wide singleton holding the one registered disk strategy, so code anywhere can ask for
 * the common info line to be written.
 */
package com.youzan.mobile.zanlog;

import com.youzan.mobile.zanlog.strategy.DiskLogStrategy;

/**
 * Writes the common info line (app, device, account) into the disk log whenever it changes; the
 * disk strategy registers itself here when it is built.
 */
public final class CommonInfoWriter {

    private static final CommonInfoWriter INSTANCE = new CommonInfoWriter();

    /**
     * Volatile and copied into a local before use, so a strategy set on another thread is seen,
     * and the null check and the call act on the same value.
     */
    private volatile DiskLogStrategy diskLogStrategy;

    private CommonInfoWriter() {
    }

    public static CommonInfoWriter getInstance() {
        return INSTANCE;
    }

    public void setDiskLogStrategy(DiskLogStrategy strategy) {
        diskLogStrategy = strategy;
    }

    public void writeCommonInfo() {
        DiskLogStrategy strategy = diskLogStrategy;
        if (strategy != null) {
            strategy.writeCommonInfo();
        }
    }
}
