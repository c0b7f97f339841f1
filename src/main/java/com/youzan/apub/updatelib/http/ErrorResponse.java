/*
 * Holds an API error's numeric code and message, read by Gson from the code and msg keys.
 */
package com.youzan.apub.updatelib.http;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ErrorResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
}
