/*
 * Generic envelope pairing an optional typed response with an optional error object.
 */
package com.zendador.log.uploader

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetResp<T>(
    var response: T? = null,
    @SerializedName("error_response")
    var errorResponse: ErrorResponse? = null,
){
    /**
     * An error code defaults to -1 when absent.
     */
    @Keep
    data class ErrorResponse(
        var code: Int = -1,
        var msg: String? = null,
    )
}
