/*
 * Declares three getters, each returning a non-null identifier string.
 */
package com.youzan.mobile.growinganalytics

interface IDeviceInfoProvider {
    fun getDFP(): String
    fun getRDFP(): String
    fun getAID(): String
}
