/*
 * Gson fills this holder from the needupload endpoint's JSON by matching field names. When
 * needUpload is true, logId, param, deviceId and bundleId tell the caller which log to report.
 */
package com.youzan.mobile.zanlog.upload.entity;

import androidx.annotation.Keep;

@Keep
public class NeedUploadResponse {

    private boolean needUpload;
    private int logId;
    private String param;
    private String deviceId;
    private String bundleId;

    public String getBundleId() {
        return bundleId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getParam() {
        return param;
    }

    public boolean isNeedUpload() {
        return needUpload;
    }

    public int getLogId() {
        return logId;
    }

}
