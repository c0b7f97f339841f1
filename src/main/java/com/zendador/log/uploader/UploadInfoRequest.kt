/*
 * Request body of device, account, app and push-token details, all nullable strings that start as
 * null.
 */
package com.zendador.log.uploader

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UploadInfoRequest {
    @SerializedName("deviceId")
    var deviceId: String? = null

    @SerializedName("bundleId")
    var bundleId: String? = null

    @SerializedName("uuid")
    var uuid: String? = null

    @SerializedName("account")
    var account: String? = null

    @SerializedName("adminId")
    var adminId: String? = null

    @SerializedName("clientId")
    var clientId: String? = null

    @SerializedName("deviceName")
    var deviceName: String? = null

    @SerializedName("os")
    var os: String? = null

    @SerializedName("osVersion")
    var osVersion: String? = null

    @SerializedName("appVersion")
    var appVersion: String? = null

    @SerializedName("pushToken")
    var pushToken: String? = null

    @SerializedName("dfp")
    var dfp: String? = null
}
