/*
 * The account sits under response.account in the JSON, while errorResponse, inherited from
 * BaseResponse, carries the error of a failed call.
 */
package com.youzan.mobile.account.remote.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.youzan.mobile.remote.response.BaseResponse;
import com.youzan.mobile.account.model.AccountInfoModel;

/**
 * Gateway answer with the signed-in account's information.
 */
@Keep
public class AccountInfoResponse extends BaseResponse {
    @SerializedName("response")
    public Response response;

    @Keep
    public static class Response {
        @SerializedName("account")
        public AccountInfoModel account;
    }
}
