package com.kwai.koom.base;

import com.kwai.koom.javaoom.monitor.OOMMonitor;

import unnamed.OomMonitorConfig;
import unnamed.PerformanceConfig;

/**
 * Stand-in for KOOM's monitor manager (KOOM is not served): it keeps the common config the app
 * sets up and hands each monitor config to its monitor. OooO0OO is the shared manager, OooO0o0
 * takes the common config, OooO0oO marks the application created and OooO00o adds a monitor
 * config.
 */
public final class MonitorManager {
    public static final MonitorManager OooO0OO = new MonitorManager();

    private volatile PerformanceConfig commonConfig;
    private volatile boolean applicationCreated;

    public PerformanceConfig getCommonConfig() {
        return commonConfig;
    }

    public boolean isApplicationCreated() {
        return applicationCreated;
    }

    public void OooO0o0(PerformanceConfig config) {
        commonConfig = config;
    }

    public void OooO0oO() {
        applicationCreated = true;
    }

    public void OooO00o(OomMonitorConfig config) {
        OOMMonitor.INSTANCE.init(commonConfig, config);
    }
}
