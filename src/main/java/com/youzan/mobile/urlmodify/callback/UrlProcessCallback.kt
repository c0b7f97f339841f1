/*
 * Receives modifyUrl's rewritten URL, or originUrl when the request fails.
 */
package com.youzan.mobile.urlmodify.callback

interface UrlProcessCallback {
    fun getFinalUrl(url:String)
}
