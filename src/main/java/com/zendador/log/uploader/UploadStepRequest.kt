/*
 * Request body reporting a step and an error reason for one logger id.
 */
package com.zendador.log.uploader

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UploadStepRequest {
    /**
     * All three fields stay null until set.
     */
    @SerializedName("loggerId")
    var loggerId: Long? = null

    @SerializedName("step")
    var step: Int? = null

    @SerializedName("errorReason")
    var errorReason: Int? = null
}
