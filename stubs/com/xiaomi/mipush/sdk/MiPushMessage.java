package com.xiaomi.mipush.sdk;

/**
 * Stand-in (see MiPushClient): a pushed message.
 */
public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
