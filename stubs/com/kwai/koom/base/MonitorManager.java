package com.kwai.koom.base;

import com.kwai.koom.javaoom.monitor.OOMMonitor;

import unnamed.OomMonitorConfig;
import unnamed.PerformanceConfig;

/**
 * Stand-in for KOOM's monitor manager (KOOM is not served): it keeps the common config the app
 * sets up and hands each monitor config to its monitor. INSTANCE is the shared manager,
 * initCommonConfig takes the common config, onApplicationCreate marks the application created
 * and addMonitorConfig adds a monitor config.
 */
public final class MonitorManager {
    public static final MonitorManager INSTANCE = new MonitorManager();

    private volatile PerformanceConfig commonConfig;
    private volatile boolean applicationCreated;

    public PerformanceConfig getCommonConfig() {
        return commonConfig;
    }

    public boolean isApplicationCreated() {
        return applicationCreated;
    }

    public void initCommonConfig(PerformanceConfig config) {
        commonConfig = config;
    }

    public void onApplicationCreate() {
        applicationCreated = true;
    }

    public void addMonitorConfig(OomMonitorConfig config) {
        OOMMonitor.INSTANCE.init(commonConfig, config);
    }
}
