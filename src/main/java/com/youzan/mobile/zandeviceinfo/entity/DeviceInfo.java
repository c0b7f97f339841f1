/*
 * An immutable value whose fourteen fields are set once by the constructor, and both JSON methods
 * read those same fields. stableJson writes twelve keys; toJson starts from a fresh stableJson
 * result and adds networkType and ip, for fourteen. Each call builds a new JSONObject, so a caller
 * can change its result without touching any other.
 */
package com.youzan.mobile.zandeviceinfo.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the device reports about itself. The stable part leaves out the network type and IP
 * address, which change without the device changing.
 */
public class DeviceInfo {
    private final String appVersion;
    private final String os;
    private final String osVersion;
    private final String screenWidth;
    private final String screenHeight;
    private final String deviceType;
    private final String phoneName;
    private final String androidId;
    private final String imei;
    private final String vid;
    private final String networkType;
    private final String ip;
    private final String rdfp;
    private final String dfp;

    /**
     * Stores every argument as given; nothing is checked or trimmed.
     */
    public DeviceInfo(String appVersion, String os, String osVersion, String screenWidth, String screenHeight,
            String deviceType, String phoneName, String androidId, String imei, String vid, String networkType,
            String ip, String rdfp, String dfp) {
        this.appVersion = appVersion;
        this.os = os;
        this.osVersion = osVersion;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.deviceType = deviceType;
        this.phoneName = phoneName;
        this.androidId = androidId;
        this.imei = imei;
        this.vid = vid;
        this.networkType = networkType;
        this.ip = ip;
        this.rdfp = rdfp;
        this.dfp = dfp;
    }

    /**
     * org.json's put with a null value removes the key, so a null field is left out of the output
     * rather than written as null.
     */
    public JSONObject stableJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("appVersion", appVersion);
            json.put("os", os);
            json.put("osVersion", osVersion);
            json.put("screenWidth", screenWidth);
            json.put("screenHeight", screenHeight);
            json.put("deviceType", deviceType);
            json.put("phoneName", phoneName);
            json.put("androidId", androidId);
            json.put("imei", imei);
            json.put("vid", vid);
            json.put("rdfp", rdfp);
            json.put("dfp", dfp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Because it calls stableJson first, any key added there also appears here; a failure while
     * adding these two still returns the twelve stable keys.
     */
    public JSONObject toJson() {
        JSONObject json = stableJson();
        try {
            json.put("networkType", networkType);
            json.put("ip", ip);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
