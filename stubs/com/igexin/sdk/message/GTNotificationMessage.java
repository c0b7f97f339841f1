package com.igexin.sdk.message;

/**
 * Stand-in (see com.igexin.sdk.PushManager): a notification message.
 */
public class GTNotificationMessage {
    /**
     * Never set, so null.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
