package com.xiaomi.channel.commonutils.logger;

/**
 * Stand-in (see com.xiaomi.mipush.sdk.MiPushClient): receives the SDK's log lines.
 */
public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
