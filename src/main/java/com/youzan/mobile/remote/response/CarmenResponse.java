/*
 * Gson deserializes the "response" value into T; if the key is missing, response stays null.
 */
package com.youzan.mobile.remote.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gateway envelope whose payload is in "response"; errors come in "error_response".
 */
public class CarmenResponse<T> extends BaseResponse {

    @SerializedName("response")
    public T response;
}
