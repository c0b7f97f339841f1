/*
 * Carries the values of a package status report as a mutable bean whose setters return the same
 * instance for chaining. String fields stay null and int fields stay 0 until set, so a report
 * built without setPackageId or setSystemVersion sends 0 for them. @Keep tells the shrinker to
 * leave the class and its members as they are.
 */
package com.youzan.apub.updatelib.model;

import androidx.annotation.Keep;

@Keep
public class ReportRequest {
    private String deviceToken;

    private String deviceType;

    private String message;

    /**
     * Stays 0 until setPackageId is called.
     */
    private int packageId;

    private int packageReportStatus;

    private String sdkVersion;

    private int systemVersion;

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getMessage() {
        return message;
    }

    public int getPackageId() {
        return packageId;
    }

    public int getPackageReportStatus() {
        return packageReportStatus;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public int getSystemVersion() {
        return systemVersion;
    }

    /**
     * Returns this, so a report can be built in one chained expression.
     */
    public ReportRequest setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public ReportRequest setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public ReportRequest setMessage(String message) {
        this.message = message;
        return this;
    }

    public ReportRequest setPackageId(int packageId) {
        this.packageId = packageId;
        return this;
    }

    public ReportRequest setPackageReportStatus(int packageReportStatus) {
        this.packageReportStatus = packageReportStatus;
        return this;
    }

    public ReportRequest setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public ReportRequest setSystemVersion(int systemVersion) {
        this.systemVersion = systemVersion;
        return this;
    }
}
