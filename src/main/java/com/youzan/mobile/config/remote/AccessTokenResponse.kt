/*
 * Gson model for a BaseResponse subclass that carries an access token under data.access_token;
 * @Keep stops shrinking tools from removing or renaming it, which reflection-based parsing needs.
 */
package com.youzan.mobile.config.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

@Keep
class AccessTokenResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("access_token")
        var accessToken: String? = null
    }
}
