/*
 * Raised when push setup fails, carrying the fixed message "cannot init push".
 */
package com.youzan.mobile.push.exception;

import androidx.annotation.Keep;

@Keep
public final class PushInitException extends Exception {
    public PushInitException() {
        super("cannot init push");
    }
}
