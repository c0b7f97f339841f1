/*
 * The flag is read from is_success or from its alternate key success; isSuccessful combines that
 * flag with whether a response is present and with the inherited error envelope.
 */
package com.youzan.mobile.account.remote.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.youzan.mobile.remote.response.BaseResponse;

/**
 * Gateway answer that only says whether the call succeeded.
 */
@Keep
public class SuccessOrNotResponse extends BaseResponse {
    @SerializedName("response")
    public Response response;

    /** No error envelope and a successful answer. */
    public boolean isSuccessful() {
        // An error envelope makes the call fail even when the flag is true.
        return errorResponse == null && response != null && response.success;
    }

    @Keep
    public static class Response {
        @SerializedName(value = "is_success", alternate = {"success"})
        public boolean success;
    }
}
