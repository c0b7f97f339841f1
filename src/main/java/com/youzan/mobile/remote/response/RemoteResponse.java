/*
 * Gson fills response from the "response" key and leaves it null when the key is absent.
 */
package com.youzan.mobile.remote.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gateway envelope whose payload is in "response"; errors come in "error_response".
 */
public class RemoteResponse<T> extends BaseResponse {

    @SerializedName("response")
    public T response;
}
