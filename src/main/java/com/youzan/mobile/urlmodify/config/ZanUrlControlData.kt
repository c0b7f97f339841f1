/*
 * Supplies the app, shop and account values that getEnvParams merges into the environment map.
 */
package com.youzan.mobile.urlmodify.config

interface ZanUrlControlData {

    fun getBiz(): String

    fun getAdminId(): Long

    fun getKdtId(): Long

    fun getAppVersion(): String

    fun getAccessToken(): String

    fun getShopType(): String

    fun getOs(): String

    fun getEnvParamMap(): Map<String, Any>?

}
