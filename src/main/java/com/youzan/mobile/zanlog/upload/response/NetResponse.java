/*
 * Gson fills the one public field from the JSON key "response" of the reply.
 */
package com.youzan.mobile.zanlog.upload.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the log service: the payload is in "response"; it is null when the call failed.
 */
public class NetResponse<T> {

    @SerializedName("response")
    public T response;
}
