package com.huawei.updatesdk.service.appmgr.bean;

/**
 * Stand-in for the Huawei update SDK's upgrade info of one app (the SDK is not served): the type
 * unnamed.UpgradeListener hands on; no member of it is called in the build.
 */
public class ApkUpgradeInfo {
}
