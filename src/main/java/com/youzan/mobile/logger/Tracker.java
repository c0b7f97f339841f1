/*
 * Entry point for the logger. init passes the context, test flag, config and an optional callback
 * to Proxy, and log and to choose back ends by bit mask through Proxy.select. getDeviceId builds a
 * DeviceId. Below Android M it uses the phone's device id when one of at least 12 characters can
 * be read, passing it with an "imei=" prefix through MD5Util.formatMD5. Otherwise it falls back to
 * the OPEN_UDID type.
 */
package com.youzan.mobile.logger;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.youzan.mobile.logger.Device.DeviceId;
import com.youzan.mobile.logger.Device.MD5Util;
import com.youzan.mobile.logger.interfaces.Actions;
import com.youzan.mobile.logger.interfaces.Config;
import com.youzan.mobile.logger.interfaces.ConfigCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 接入的方法
 */
public class Tracker {

    private Tracker() {
    }

    /**
     * Sets the twelve low bits, so it matches GA, ZL and any other flag below 0x1000.
     */
    public static final int ALL = 0xFFF;
    public static final int GA = 0x02;
    public static final int ZL = 0x04;

    public static void init(Context context, boolean test, Config config) {
        init(context, test, config, null);
    }

    public static void init(Context context, boolean test, Config config, @Nullable ConfigCallback callback) {
        Proxy.init(context, test, config, callback);
    }

    public static Actions log(int caller) {
        // ALL sends the call to every back end.
        return Proxy.select(ALL, caller);
    }

    /**
     * Analytics
     */
    public static Actions to() {
        // Selects only the GA back end, with a fixed caller value.
        return Proxy.select(GA, 260);
    }

    public static Actions to(int method) {
        return Proxy.select(method, 260);
    }

    public static String getDeviceId(Context context) {
        DeviceId deviceId;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = null;
            if (tm != null) {
                try {
                    // getDeviceId throws SecurityException when the phone-state permission is
                    // missing. That leaves imei null, so the OPEN_UDID path is taken.
                    if (tm.getDeviceId() != null && tm.getDeviceId().length() >= 12) {
                        imei = tm.getDeviceId();
                    }
                } catch (SecurityException se) {
                    // do nothing
                }
            }
            if (imei == null) {
                deviceId = new DeviceId(DeviceId.Type.OPEN_UDID);
            } else {
                deviceId = new DeviceId(MD5Util.formatMD5("imei=" + imei));
            }
        } else {
            // From Android M on, the phone id is never read.
            deviceId = new DeviceId(DeviceId.Type.OPEN_UDID);
        }
        // init must run before getId is called.
        deviceId.init(context,true);
        return deviceId.getId();
    }

    /**
     * 配置项
     */
    @IntDef({Tracker.ALL, Tracker.GA, Tracker.ZL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Range {
    }
}
