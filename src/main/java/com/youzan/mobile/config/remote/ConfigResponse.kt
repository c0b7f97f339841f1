/*
 * Gson model for a config fetch result: a flag for a newer version, its version id, and the raw
 * config JSON object.
 */
package com.youzan.mobile.config.remote

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

@Keep
class ConfigResponse : BaseResponse() {

    /**
     * The payload is read from the JSON key response, not data, despite the property name.
     */
    @SerializedName("response")
    var data: Configs? = null

    class Configs {
        /**
         * 是否有新版本
         */
        @SerializedName("hasNewVersion")
        var hasNewVersion = false

        /**
         * 配置版本号
         */
        @SerializedName("versionId")
        var versionId: Int? = 0

        /**
         * 配置内容
         */
        @SerializedName("configs")
        var configs: JsonObject? = null
    }
}
