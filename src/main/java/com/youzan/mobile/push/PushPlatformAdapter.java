package com.youzan.mobile.push;

import android.content.Context;

import com.youzan.mobile.push.connection.PushConnection;

/**
 * Chooses the push connections and supplies timeouts, retry timing and the foreground
 * notification.
 */
public interface PushPlatformAdapter {

    /**
     * get initial PushConnection for first timeout scene
     *
     * @param context application Context
     * @return new PushConnection for first timeout scene
     */
    PushConnection backupConnection(Context context, PushConnection firstConnection);

    /**
     * For first time you call ZanPush.registerMessageHandler(), your PushConnection will be the default PushConnection
     * you get from PushPlatformAdapter.firstConnection.
     *
     * @param context current application context
     * @return default PushConnection
     */
    PushConnection firstConnection(Context context);

    /**
     * @param context      current application Context
     * @param connection   PushConnection used for first time
     * @return how much time to wait for the first connection before the backup connection is used. unit:
     * seconds
     */
    long firstConnectionTimeoutSeconds(Context context, PushConnection connection);

    /**
     * @param context    current application Context
     * @param connection PushConnection used for second time
     * @return how much time to wait for the backup connection. unit:
     * seconds
     */
    long backupConnectionTimeoutSeconds(Context context, PushConnection connection);

    /**
     * For first time you call ZanPush.registerMessageHandler(), you should deal messages  for notification way of
     * first PushConnection receiving.
     *
     * @param context current application Context
     * @return true to deal messages for notification way.
     */
    boolean initByNotificationWay(Context context, PushConnection connection);

    /**
     * The configuration of the foreground notification.
     *
     * @param context current application Context
     * @return ZanPushForegroundConfiguration
     */
    ZanPushForegroundConfiguration notificationConfiguration(Context context);

    /**
     * Configurate retry interval when register failed for this PushConnection.
     *
     * @param context current application Context
     * @return time to wait before next retry to register. unit: seconds
     */
    long retryInterval(Context context);
}
