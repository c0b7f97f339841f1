/*
 * Pulls the QR code URL out of the response and fails the stream when there is none.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.text.TextUtils

import com.youzan.mobile.remote.response.CarmenResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.QrCode

import io.reactivex.functions.Function

internal object QrCodeExtractor : Function<CarmenResponse<QrCode>, String> {
    override fun apply(response: CarmenResponse<QrCode>): String {
        // TextUtils.isEmpty is true for both null and "", so both cases throw here.
        if (TextUtils.isEmpty(response.response.qrCode)) {
            throw IllegalArgumentException("公众号已解绑")
        }

        // The !! cannot fail, because the null case has already thrown.
        return response.response.qrCode!!
    }

}
