/*
 * Holds one snapshot of app, device, network and location attributes and turns it into JSON with
 * short keys such as av, osv, sw and aid. It offers two forms: toJson builds an org.json object,
 * and toJsonString builds the text by string templates. The dfp, rdfp and androidId fields are
 * mutable, so they can be set after construction while the rest stay fixed.
 */
package com.youzan.mobile.growinganalytics

import org.json.JSONObject

internal data class Env(val appVersion: String?,
             val appChannel: String?,
             val os: String?,
             val osVersion: String?,
             val networkType: String?,
             val deviceType: String?,
             val screenWidth: Int,
             val screenHeight: Int,
             val ip: String?,
             val longitude: String?,
             val latitude: String?,
             var dfp: String?,
             var rdfp: String?,
             var androidId:String?) {

    /**
     * The screen sizes are stored as JSON numbers. A null field is left out, because org.json's
     * put with a null value removes the key instead of storing it.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("av", appVersion)
        json.put("ac", appChannel)
        json.put("os", os)
        json.put("osv", osVersion)
        json.put("net", networkType)
        json.put("dt", deviceType)
        json.put("sw", screenWidth)
        json.put("sh", screenHeight)
        json.put("ip", ip)
        json.put("lng", longitude)
        json.put("lat", latitude)
        json.put("dfp", dfp)
        json.put("rdfp", rdfp)
        json.put("aid", androidId)
        return json
    }

    /**
     * Every value here is wrapped in quotes, so a width of 1080 becomes "1080". A null field
     * becomes the quoted text "null" rather than being left out as toJson does.
     */
    fun toJsonString(): String {
        return "{\"av\":\"$appVersion\",\"ac\":\"$appChannel\",\"os\":\"$os\",\"osv\":\"$osVersion\"," +
                "\"net\":\"$networkType\",\"dt\":\"$deviceType\",\"sw\":\"$screenWidth\",\"sh\":\"$screenHeight\"," +
                "\"ip\":\"$ip\",\"lng\":\"$longitude\",\"lat\":\"$latitude\",\"dfp\":\"$dfp\",\"rdfp\":\"$rdfp\",\"aid\":\"$androidId\"}"
    }
}
