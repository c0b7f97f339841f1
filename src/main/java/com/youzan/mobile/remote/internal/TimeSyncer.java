/*
 * Supplies a network-corrected current time, used by RemoteSigner for request timestamps. The
 * first getNowTime call queries an SNTP server once and records the server time and the local time
 * of the query; later calls add the local time elapsed since then to that server time.
 */
package com.youzan.mobile.remote.internal;

/**
 * 网络时间同步器
 */
public class TimeSyncer {
    private final static SntpClient SNTP_CLIENT = new SntpClient();
    private static final String NTP_SERVER = "time1.aliyun.com";

    private static final int TIME_OUT = 3000;

    private static long whenSync;
    private static long initTime = - 1;

    public static long getNowTime() {
        if (initTime == - 1) {
            initTime = syncTimeFromServer();
        }
        // E.g. synced at local 1000 with server 5000, a later local 1600 gives 1600 - 1000 + 5000
        // = 5600.
        return System.currentTimeMillis() - whenSync + initTime;
    }

    private static long syncTimeFromServer() {
        if (SNTP_CLIENT.requestTime(NTP_SERVER, TIME_OUT)) {
            whenSync = System.currentTimeMillis();
            return SNTP_CLIENT.getNtpTime();
        } else {
            whenSync = System.currentTimeMillis();
            return System.currentTimeMillis();
        }
    }
}
