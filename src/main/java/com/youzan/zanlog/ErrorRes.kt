/*
 * Gson model of an error with an integer code and a nullable message.
 */
package com.youzan.zanlog

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ErrorRes(

    @SerializedName("code")
    var code: Int,

    @SerializedName("msg")
    var msg: String?
)
