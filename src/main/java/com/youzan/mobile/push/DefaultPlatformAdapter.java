package com.youzan.mobile.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.youzan.mobile.push.connection.GetuiPushConnection;
import com.youzan.mobile.push.connection.HuaweiPushConnection;
import com.youzan.mobile.push.connection.OppoPushConnection;
import com.youzan.mobile.push.connection.PushConnection;
import com.youzan.mobile.push.connection.VivoPushConnection;
import com.youzan.mobile.push.connection.XiaomiPushConnection;
import com.youzan.mobile.push.util.PlatformUtil;

/**
 * Picks the push channel from the ROM vendor, with timeouts and a retry interval fixed in code.
 */
public class DefaultPlatformAdapter implements PushPlatformAdapter {
    /**
     * For first time you call ZanPush.registerMessageHandler(), your PushConnection will be the default PushConnection
     * you get from PushPlatformAdapter.firstConnection.
     *
     * @param context current application context
     * @return if ROM of playform is MIUI(Xiaomi), return XiaomiPushConnection(Xiaomi push). If ROM of playform is EMUI,
     * return HuaweiPushConnection(Huawei push). If Vivo push is supported, return VivoPushConnection(Vivo push).
     * Otherwise return GetuiPushConnection(Getui push).
     */
    @Override
    public PushConnection firstConnection(Context context) {
        // The checks run in order and the first match wins, so on a device that passes several
        // checks Xiaomi is tried first, then Huawei, then Vivo.
        if (PlatformUtil.isMIUI()) {
            return XiaomiPushConnection.INSTANCE;
        } else if (PlatformUtil.isEMUI()) {
            return HuaweiPushConnection.INSTANCE;
        } else if (PlatformUtil.supportVivoPush(context)) {
            return VivoPushConnection.INSTANCE;
        }
        return GetuiPushConnection.INSTANCE;
    }

    /**
     * For first time you call ZanPush.registerMessageHandler(), you should deal messages  for notification way of
     * first PushConnection receiving.
     *
     * @param context current application Context
     * @return true to deal messages for notification way.
     */
    @Override
    public boolean initByNotificationWay(Context context, PushConnection connection) {
        // Xiaomi and Huawei connections use the notification way only on their own ROMs; Vivo and
        // Oppo always do; Getui and any other type never do.
        if (connection instanceof XiaomiPushConnection) {
            return PlatformUtil.isMIUI();
        }
        if (connection instanceof HuaweiPushConnection) {
            return PlatformUtil.isEMUI();
        }
        if (connection instanceof VivoPushConnection || connection instanceof OppoPushConnection) {
            return true;
        }
        if (connection instanceof GetuiPushConnection) {
            return false;
        }
        return false;
    }

    /**
     * get initial PushConnection for first timeout scene
     *
     * @param context application Context
     * @return new PushConnection for first timeout scene
     */
    @Override
    public PushConnection backupConnection(Context context, PushConnection firstConnection) {
        // Every vendor channel falls back to Getui, while Getui or an unknown type falls back to
        // Xiaomi, so the backup always differs from a known first connection.
        if (firstConnection instanceof XiaomiPushConnection) {
            return GetuiPushConnection.INSTANCE;
        }
        if (firstConnection instanceof HuaweiPushConnection) {
            return GetuiPushConnection.INSTANCE;
        }
        if (firstConnection instanceof VivoPushConnection) {
            return GetuiPushConnection.INSTANCE;
        }
        if (firstConnection instanceof OppoPushConnection) {
            return GetuiPushConnection.INSTANCE;
        }
        return XiaomiPushConnection.INSTANCE;
    }

    /**
     * Configurate retry interval when register failed for this PushConnection.
     *
     * @param context current application Context
     * @return time to wait before next retry to register. unit: seconds
     */
    @Override
    public long retryInterval(Context context) {
        // Sixty seconds between register retries.
        return 60;
    }

    /**
     * @param context      current application Context
     * @param connection   PushConnection used for first time
     * @return how much time to wait for the first connection before the backup connection is used. unit:
     * seconds
     */
    @Override
    public long firstConnectionTimeoutSeconds(Context context, PushConnection connection) {
        // Thirty seconds for the first connection before the backup is tried, which is half of the
        // sixty allowed for the backup.
        return 30;
    }

    /**
     * @param context    current application Context
     * @param connection PushConnection used for second time
     * @return how much time to wait for the backup connection. unit:
     * seconds
     */
    @Override
    public long backupConnectionTimeoutSeconds(Context context, PushConnection connection) {
        return 60;
    }

    @Override
    public ZanPushForegroundConfiguration notificationConfiguration(final Context context) {
        return new ZanPushForegroundConfiguration() {
            @Override
            public boolean enableNotification() {
                return true;
            }

            @Override
            public String title() {
                return getName(context);
            }

            @Override
            public String content() {
                // The text shown says the app is running and will notify you as soon as there are
                // new messages, after the app name.
                return getName(context) + "正在运行，有新消息时将立刻通知你";
            }

            @Override
            public int icon() {
                // Uses the application's own launcher icon resource.
                return context.getApplicationInfo().icon;
            }
        };
    }

    // Application label, or an empty string when it has none
    private static String getName(Context context) {
        ApplicationInfo application = context.getApplicationInfo();

        // With no label resource the plain label is used, and a null nonLocalizedLabel throws
        // NullPointerException here.
        final String name = application.labelRes == 0 ? application.nonLocalizedLabel.toString() : context.getString(application.labelRes);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        return "";
    }
}
