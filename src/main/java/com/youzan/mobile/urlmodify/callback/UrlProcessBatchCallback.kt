/*
 * Receives the channel-to-URL map produced by ZanUrlControl.modifyUrlByChannels.
 */
package com.youzan.mobile.urlmodify.callback

interface UrlProcessBatchCallback {
    fun getFinalUrlMap(map: Map<String, String>)
}
