/*
 * Turns a QR code URL into a download of the image body. It adapts the API's reactive result to an
 * Observable so it fits a step that expects one.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.remote.DownloadAPI

import io.reactivex.functions.Function
import io.reactivex.Observable
import okhttp3.ResponseBody

internal class QrCodeDownloadMapper(private val downloadAPI: DownloadAPI) : Function<String, Observable<ResponseBody>> {
    override fun apply(qrCodeUrl: String): Observable<ResponseBody> {
        return downloadAPI.downloadPicFromNet(qrCodeUrl).toObservable()
    }

}
