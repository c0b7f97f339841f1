/*
 * Error signalling an unsupported push version, with a fixed message.
 */
package com.youzan.mobile.push.exception;

import androidx.annotation.Keep;

@Keep
public final class PushVersionUnSupportException extends Exception {
    public PushVersionUnSupportException() {
        super("push version unSupport");
    }
}
