/*
 * Receives a request failure as a throwable annotated never null.
 */
package com.youzan.mobile.remote.bifrost;

import androidx.annotation.NonNull;

/**
 * 请求出错时的回调.
 */
public interface BifrostErrorHandler {

    void whenError(@NonNull Throwable throwable);
}
