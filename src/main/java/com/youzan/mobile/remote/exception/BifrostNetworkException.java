/*
 * Signals a failure at the I/O level; ThrowableHandler raises it for IOExceptions that are not
 * timeouts.
 */
package com.youzan.mobile.remote.exception;

import com.youzan.mobile.remote.internal.Errors;

/**
 * 网络请求异常，主要是在网络不可用的情况下抛出
 */
public class BifrostNetworkException extends BifrostException {
    public BifrostNetworkException() {
        super(Errors.NETWORK_ERROR_EXCEPTION_TEXT);
    }
}
