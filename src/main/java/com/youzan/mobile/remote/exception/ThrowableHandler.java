/*
 * Normalizes any throwable from the network stack into the Bifrost exception family before it
 * reaches callers. Gateway and backend errors keep their identity but get the originating request
 * attached; Retrofit HTTP errors, timeouts and other I/O failures are replaced by new Bifrost
 * exceptions; anything else is returned unchanged.
 */
package com.youzan.mobile.remote.exception;

import com.youzan.mobile.remote.bifrost.BifrostBackendException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

import okhttp3.Request;

/**
 * 网络层异常统一封装
 * <p>
 * 业务异常附上原始请求；HTTP、超时及其他IO异常转换为对应的Bifrost异常。
 */
public class ThrowableHandler {

    public static Throwable convertThrowable(Throwable throwable, Request request) {
        Throwable converted = throwable;
        if (throwable instanceof BifrostGatewayException) {
            BifrostGatewayException gatewayException = (BifrostGatewayException) throwable;
            converted = gatewayException;
            // Mutates the passed exception, so the caller gets back the very object it passed in,
            // now carrying the request.
            gatewayException.setRawRequest(request);
        } else if (throwable instanceof BifrostBackendException) {
            BifrostBackendException backendException = (BifrostBackendException) throwable;
            converted = backendException;
            backendException.setRawRequest(request);
        } else if (throwable instanceof HttpException) {
            converted = new BifrostHttpException(request, ((HttpException) throwable).response());
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
            converted = new BifrostTimeoutException();
        } else if (throwable instanceof IOException) {
            converted = new BifrostNetworkException();
        }
        return converted;
    }
}
