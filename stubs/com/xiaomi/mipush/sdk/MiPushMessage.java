package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Stand-in (see MiPushClient): a pushed message, carried in the SDK's broadcast (see
 * PushMessageReceiver); notified tells a notification the user tapped from a pass-through message.
 */
public class MiPushMessage implements Serializable {
    private String content;
    private boolean notified;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }
}
