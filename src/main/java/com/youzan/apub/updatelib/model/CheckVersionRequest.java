/*
 * Carries the values sent when asking for a version check, as a mutable bean whose fields stay
 * null until set. Each setter returns the same instance so a request can be filled in one chained
 * expression. @Keep tells the shrinker to leave the class and its members as they are.
 */
package com.youzan.apub.updatelib.model;

import androidx.annotation.Keep;

@Keep
public class CheckVersionRequest {

    private String appVersion;

    private String apubKey;

    private String bundleId;

    private String channel;

    private String deviceToken;

    private String properties;

    public String getAppVersion() {
        return appVersion;
    }

    public String getApubKey() {
        return apubKey;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getProperties() {
        return properties;
    }

    /**
     * Returns this rather than void, so calls chain, e.g. new
     * CheckVersionRequest().setAppVersion(v).setChannel(c).
     */
    public CheckVersionRequest setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public CheckVersionRequest setApubKey(String apubKey) {
        this.apubKey = apubKey;
        return this;
    }

    public CheckVersionRequest setBundleId(String bundleId) {
        this.bundleId = bundleId;
        return this;
    }

    public CheckVersionRequest setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public CheckVersionRequest setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public CheckVersionRequest setProperties(String properties) {
        this.properties = properties;
        return this;
    }
}
