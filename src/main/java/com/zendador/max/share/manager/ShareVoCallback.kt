/*
 * Turns a share data response into a cover image load that reports through onResult, and stores
 * the QR code data on the manager.
 */
package com.zendador.max.share.manager

import android.graphics.Bitmap
import com.zendador.max.share.bean.ShareVo
import unnamed.CodedException
import unnamed.ResultLiveData

class ShareVoCallback(
    private val showLoading: Boolean,
    private val manager: IGShareManager,
    private val onResult: (Bitmap?) -> Unit
) : ResultLiveData<ShareVo>() {

    override fun onFail(error: CodedException) {
        // The base failure handling runs only in the loading-shown flow, but onResult(null) is
        // called either way.
        if (showLoading) {
            manager.hideLoading()
            super.onFail(error)
        }
        onResult(null)
    }

    override fun onSuccess(t: ShareVo) {
        manager.loadCoverImage(t, onResult, showLoading = showLoading)
        manager.setQrCodeData(t.qrcode)
    }
}
