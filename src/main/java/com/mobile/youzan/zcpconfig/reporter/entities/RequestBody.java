/*
 * Plain holder that pairs a list of Record reports with the sdk, OS and device fields they all
 * share.
 */
package com.mobile.youzan.zcpconfig.reporter.entities;

import java.util.List;

/**
 * The upload of a batch of fetch reports, with the device that made them.
 */
public class RequestBody {

    public List<Record> infos;
    public String sdkVersion;
    public String deviceToken;
    public String osVersion;
    public String deviceType;
}
