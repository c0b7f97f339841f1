/*
 * Carries a business error code and message from the gateway, plus the request that produced it,
 * which ThrowableHandler attaches after construction.
 */
package com.youzan.mobile.remote.exception;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Request;

/**
 * 业务错误异常
 */
public class BifrostGatewayException extends BifrostException {
    private int errorCode;
    private String errorMessage;
    /**
     * Stays null until setRawRequest is called; ThrowableHandler.convertThrowable sets it when the
     * exception passes through.
     */
    @Nullable
    private Request rawRequest;

    public BifrostGatewayException(int errorCode, String errorMessage) {
        // The Throwable message joins both values, e.g. message "bad" and code 42 give "bad,
        // errorCode: 42".
        super(errorMessage + ", errorCode: " + errorCode);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Nullable
    public Request request() {
        return rawRequest;
    }

    public void setRawRequest(@NonNull Request rawRequest) {
        this.rawRequest = rawRequest;
    }
}
