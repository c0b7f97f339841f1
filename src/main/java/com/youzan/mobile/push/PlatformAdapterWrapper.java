package com.youzan.mobile.push;

import android.content.Context;

import com.youzan.mobile.push.connection.GetuiPushConnection;
import com.youzan.mobile.push.connection.PushConnection;

/**
 * Always uses Getui for both the first and backup connection, and passes every other setting to
 * the wrapped adapter.
 */
public final class PlatformAdapterWrapper implements PushPlatformAdapter {

    private final PushPlatformAdapter adapter;

    public PlatformAdapterWrapper(PushPlatformAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * get initial PushConnection for first timeout scene
     *
     * @param context application Context
     * @return new PushConnection for first timeout scene
     */
    @Override
    public PushConnection backupConnection(Context context, PushConnection firstConnection) {
        // Backup is Getui as well, the same as the first connection, so no other channel is tried.
        return GetuiPushConnection.INSTANCE;
    }

    /**
     * For first time you call ZanPush.registerMessageHandler(), your PushConnection will be the default PushConnection
     * you get from PushPlatformAdapter.firstConnection.
     *
     * @param context current application context
     * @return default PushConnection
     */
    @Override
    public PushConnection firstConnection(Context context) {
        return GetuiPushConnection.INSTANCE;
    }

    /**
     * @param context      current application Context
     * @param connection   PushConnection used for first time
     * @return how much time to wait for the first connection before the backup connection is used. unit:
     * seconds
     */
    @Override
    public long firstConnectionTimeoutSeconds(Context context, PushConnection connection) {
        // The timeouts, retry interval and notification settings below all come from the wrapped
        // adapter.
        return adapter.firstConnectionTimeoutSeconds(context, connection);
    }

    /**
     * @param context    current application Context
     * @param connection PushConnection used for second time
     * @return how much time to wait for the backup connection. unit:
     * seconds
     */
    @Override
    public long backupConnectionTimeoutSeconds(Context context, PushConnection connection) {
        return adapter.backupConnectionTimeoutSeconds(context, connection);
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
        return adapter.initByNotificationWay(context, connection);
    }

    /**
     * The configuration of the foreground notification.
     *
     * @param context current application Context
     * @return ZanPushForegroundConfiguration
     */
    @Override
    public ZanPushForegroundConfiguration notificationConfiguration(Context context) {
        return adapter.notificationConfiguration(context);
    }

    /**
     * Configurate retry interval when register failed for this PushConnection.
     *
     * @param context current application Context
     * @return time to wait before next retry to register. unit: seconds
     */
    @Override
    public long retryInterval(Context context) {
        return adapter.retryInterval(context);
    }
}
