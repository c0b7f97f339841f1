/*
 * Enumerates delivery and click outcomes of a push message, each carrying the integer code that
 * the remote services' updateStatus sends to the server, plus a Chinese description.
 */
package com.youzan.mobile.push.remote;

import androidx.annotation.Keep;

@Keep
public enum MessageStatus {
    //推送成功
    SUCCESS(0, "推送成功"),
    //推送成功，设备离线
    SUCCESS_OFFLINE(1, "发送成功，设备离线"),
    //推送失败
    FAILED(2, "推送失败"),
    //推送服务器异常
    REMOTE_ERROR(3, "发送失败，推送服务器异常"),
    //推送成功，终端发送回执，用户未点击
    SUBMIT_SUCCESS_NO_CLICK(4, "推送成功，终端发送回执，用户未点击"),
    //推送成功，用户已点击
    CLICKED(5, "推送成功，用户已点击"),
    //终端发送回执，本地终端推送发送成功
    SUBMIT_NOTIFICATION_SUCCESS_NO_CLICK(6, "终端发送回执，本地终端推送发送成功");

    /**
     * This is the wire value sent as the status form field. The codes are given explicitly, so
     * reordering constants does not change them.
     */
    private final int value;
    private final String message;

    MessageStatus(int value, String message) {
        this.value = value;
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    public final int getValue() {
        return value;
    }
}
