/*
 * The country list sits under response.data as a list of groups, each one a CountryCategoryModel;
 * the error of a failed call comes in the inherited errorResponse instead.
 */
package com.youzan.mobile.account.remote.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.youzan.mobile.remote.response.BaseResponse;
import com.youzan.mobile.account.model.CountryCategoryModel;

import java.util.List;

/**
 * Gateway answer with the country calling codes, grouped.
 */
@Keep
public class CountryCodeResponse extends BaseResponse {
    @SerializedName("response")
    public Response response;

    @Keep
    public static class Response {
        @SerializedName("data")
        public List<CountryCategoryModel> data;
    }
}
