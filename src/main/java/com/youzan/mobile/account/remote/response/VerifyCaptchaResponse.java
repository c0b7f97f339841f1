/*
 * The flag is read from is_success or from the alternate key success; unlike SuccessOrNotResponse,
 * this class has no method that combines the flag with errorResponse.
 */
package com.youzan.mobile.account.remote.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.youzan.mobile.remote.response.BaseResponse;

/**
 * Gateway answer to checking an SMS code.
 */
@Keep
public class VerifyCaptchaResponse extends BaseResponse {
    @SerializedName("response")
    public Response response;

    @Keep
    public static class Response {
        @SerializedName(value = "is_success", alternate = {"success"})
        public boolean success;
    }
}
