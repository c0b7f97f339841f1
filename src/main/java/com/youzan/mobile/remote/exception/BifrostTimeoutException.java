/*
 * Signals a request timeout, carrying the shared timeout text from Errors as its message.
 */
package com.youzan.mobile.remote.exception;

import com.youzan.mobile.remote.internal.Errors;

/**
 * 网络请求超时异常
 */
public class BifrostTimeoutException extends BifrostException {
    public BifrostTimeoutException() {
        super(Errors.TIMEOUT_EXCEPTION_TEXT);
    }
}
