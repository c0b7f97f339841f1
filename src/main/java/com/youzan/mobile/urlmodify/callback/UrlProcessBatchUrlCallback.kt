/*
 * Receives rewritten URLs from ZanUrlControl.modifyUrls, or the input list on failure.
 */
package com.youzan.mobile.urlmodify.callback

interface UrlProcessBatchUrlCallback {
    fun getFinalUrls(urls:List<String>)

}
