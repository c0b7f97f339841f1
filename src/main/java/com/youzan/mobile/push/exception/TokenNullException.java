/*
 * Error for an empty push token, carrying the fixed message "token is empty".
 */
package com.youzan.mobile.push.exception;

import androidx.annotation.Keep;

@Keep
public final class TokenNullException extends Exception {
    public TokenNullException() {
        super("token is empty");
    }
}
