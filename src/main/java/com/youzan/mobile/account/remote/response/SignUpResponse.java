/*
 * The new admin id sits under response.admin_id; it is a boxed Long, so an absent id reads as null
 * rather than zero.
 */
package com.youzan.mobile.account.remote.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.youzan.mobile.remote.response.BaseResponse;

/**
 * Gateway answer to a sign-up: the new account's admin id.
 */
@Keep
public class SignUpResponse extends BaseResponse {
    @SerializedName("response")
    public Response response;

    @Keep
    public static class Response {
        @SerializedName("admin_id")
        public Long adminId;
    }
}
