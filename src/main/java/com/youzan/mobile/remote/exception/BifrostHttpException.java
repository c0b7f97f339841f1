/*
 * Wraps a failed HTTP response as a Bifrost exception whose user-facing message is always the
 * generic network error text, while the real status code and status message stay available through
 * code() and message(). ThrowableHandler builds it from a Retrofit HttpException together with the
 * original request.
 */
package com.youzan.mobile.remote.exception;

import androidx.annotation.Nullable;

import com.youzan.mobile.remote.internal.Errors;

import retrofit2.Response;

import okhttp3.Request;

/**
 * HTTP异常
 */
public class BifrostHttpException extends BifrostException {

    private final int code;
    private final String message;
    /**
     * Request and response are transient, so serializing the exception keeps only code and
     * message.
     */
    @Nullable
    private final transient Request request;
    @Nullable
    private final transient Response<?> response;

    public BifrostHttpException(@Nullable Request request, @Nullable Response<?> response) {
        super(getMessage(request, response));
        // Code and message are copied out here so they remain readable even where the transient
        // response is gone.
        code = response.code();
        message = response.message();
        this.response = response;
        this.request = request;
    }

    /**
     * 统一不对外显示网络错误原始消息
     */
    private static String getMessage(Request request, Response<?> response) {
        // Both arguments are ignored; every instance gets the same message whatever the status.
        return Errors.NETWORK_ERROR_EXCEPTION_TEXT;
    }

    /**
     * HTTP status code.
     */
    public int code() {
        return code;
    }

    /**
     * HTTP status message.
     */
    public String message() {
        return message;
    }

    /**
     * The HTTP request. May be null.
     */
    @Nullable
    public Request request() {
        return request;
    }

    /**
     * The HTTP response.
     */
    @Nullable
    public Response<?> response() {
        return response;
    }
}
