/*
 * Unchecked, so it can be thrown from inside Rx operators and lambdas; code is fixed at
 * construction and read directly by handlers.
 */
package com.youzan.mobile.remote.response;

/**
 * A failed request, with the message to show and the error code of the server (or of the HTTP
 * status, or 0 for a local failure).
 */
public class ErrorResponseException extends RuntimeException {

    public final int code;

    public ErrorResponseException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ErrorResponseException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
