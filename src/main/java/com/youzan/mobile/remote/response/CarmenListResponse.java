/*
 * Gson fills response from the JSON array under "response"; without that key the field stays null.
 */
package com.youzan.mobile.remote.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gateway envelope whose payload is a list in "response"; errors come in "error_response".
 */
public class CarmenListResponse<T> extends BaseResponse {

    @SerializedName("response")
    public List<T> response;
}
