package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/**
 * Stand-in (see MiPushClient): where the SDK writes its log.
 */
public class Logger {
    public static void setLogger(Context context, LoggerInterface logger) {
    }
}
