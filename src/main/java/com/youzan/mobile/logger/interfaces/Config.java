/*
 * Settings holder read by Prepare.init implementations; isTablet defaults to false.
 */
package com.youzan.mobile.logger.interfaces;

/**
 * Init config class
 */
public class Config {
    public String channel;
    public String deviceId;
    public String versionName;
    public Boolean isTablet = false;
    public String analyticsAppId;
}
