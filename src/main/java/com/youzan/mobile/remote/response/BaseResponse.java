/*
 * Gson base type for server replies: a non-null error_response marks a failed call, and its code
 * stays -1 when the JSON omits it, which callers treat as unset.
 */
package com.youzan.mobile.remote.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 网络请求响应基类
 */

public class BaseResponse {

  public static final int CODE_SUCCESS = 0;

  @SerializedName("error_response")
  public ErrorResponse errorResponse;

  @Keep
  public static final class ErrorResponse {
    @SerializedName("code")
    public int code = -1;

    @SerializedName("msg")
    public String msg;

    @SerializedName("sub_code")
    public int subCode;

    @SerializedName("sub_msg")
    public String subMsg;

    @SerializedName("sub_data")
    public String subData;

  }
}
