/*
 * Timeout error whose message is the connection's string form followed by " init timeout".
 */
package com.youzan.mobile.push.exception;

import androidx.annotation.Keep;

import com.youzan.mobile.push.connection.PushConnection;

@Keep
public final class PushTimeoutException extends Exception {
    public PushTimeoutException(PushConnection connection) {
        super(connection + " init timeout");
    }
}
