/*
 * Holds one API answer that Gson fills from either the response key or the error_response key.
 * Each constructor sets only one side, so callers check which field is non-null.
 */
package com.youzan.apub.updatelib.http;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 系统接口返回数据基类
 *
 */
@Keep
public class CarmenResponse<T> {
    @SerializedName("response")
    public T response;
    @SerializedName("error_response")
    public ErrorResponse error_response;

    public CarmenResponse(T response) {
        this.response = response;
    }

    public CarmenResponse(ErrorResponse error_response) {
        this.error_response = error_response;
    }
}
