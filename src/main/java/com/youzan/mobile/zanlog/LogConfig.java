/*
 * Gathers the context, device and app details, two flags and two limits through chained setters
 * and exposes them through getters. No value is checked here. setDataGetter alone returns void, so
 * it must be called as a separate statement.
 */
package com.youzan.mobile.zanlog;

import android.content.Context;

/**
 * Settings for Log.init; every setter returns the config for chaining.
 */
public class LogConfig {

    /**
     * The only value without a setter, so it is fixed at construction.
     */
    private final Context context;
    /**
     * Null unless setDataGetter is called.
     */
    private DataGetter dataGetter;
    private String deviceId;
    private String appVersion;
    private String osVersion;
    private String deviceName;
    private boolean hd;
    private boolean autoBackup;
    /**
     * These defaults stay in effect unless maxKeepDaily or maxLogSizeMb is called; neither setter
     * rejects zero or negative values.
     */
    private int maxKeepDaily = 7;
    /**
     * Held as a double, so a fractional size such as 0.5 can be given.
     */
    private double maxLogSizeMb = 70;

    public LogConfig(Context context) {
        this.context = context;
    }

    public LogConfig deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public LogConfig appVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public LogConfig osVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public LogConfig deviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public LogConfig hd(boolean hd) {
        this.hd = hd;
        return this;
    }

    public LogConfig autoBackup(boolean autoBackup) {
        this.autoBackup = autoBackup;
        return this;
    }

    public LogConfig maxKeepDaily(int maxKeepDaily) {
        this.maxKeepDaily = maxKeepDaily;
        return this;
    }

    public LogConfig maxLogSizeMb(double maxLogSizeMb) {
        this.maxLogSizeMb = maxLogSizeMb;
        return this;
    }

    public void setDataGetter(DataGetter dataGetter) {
        this.dataGetter = dataGetter;
    }

    public Context getContext() {
        return context;
    }

    public DataGetter getDataGetter() {
        return dataGetter;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean isHd() {
        return hd;
    }

    public boolean isAutoBackup() {
        return autoBackup;
    }

    public int getMaxKeepDaily() {
        return maxKeepDaily;
    }

    public double getMaxLogSizeMb() {
        return maxLogSizeMb;
    }
}
