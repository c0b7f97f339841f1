/*
 * Hides the loading indicator, then toasts QR code save success only when the file is non-null and
 * exists on disk, and failure otherwise.
 */
package com.zendador.max.share.manager

import java.io.File
import unnamed.DensityUtils
import unnamed.ResourceIdsC
import unnamed.ToastUtils

fun notifyQrCodeSaveResult(manager: IGShareManager, file: File?) {
    manager.hideLoading()
    val resId = if (file?.exists() == true) {
        ResourceIdsC.qrCodeSaveSuccess
    } else {
        ResourceIdsC.qrCodeSaveFailed
    }
    ToastUtils.showToast(DensityUtils.getString(resId))
}
