/*
 * The server clock sits under response.stamp_millisecond, in milliseconds; if the key is missing,
 * the long keeps its default of zero.
 */
package com.youzan.mobile.account.remote.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.youzan.mobile.remote.response.BaseResponse;

/**
 * Gateway answer with the server's clock, which the SMS code request is signed with.
 */
@Keep
public class ServerTimeResponse extends BaseResponse {
    @SerializedName("response")
    public Response response;

    @Keep
    public static class Response {
        @SerializedName("stamp_millisecond")
        public long stampMillisecond;
    }
}
