/*
 * Hides the loading indicator, then toasts save success if the file is non-null and exists, and
 * save failure otherwise.
 */
package com.zendador.max.share.manager

import java.io.File
import unnamed.DensityUtils
import unnamed.ResourceIdsC
import unnamed.ToastUtils

fun notifySaveResult(manager: IGShareManager, file: File?) {
    manager.hideLoading()
    val resId = if (file?.exists() == true) {
        ResourceIdsC.saveSuccess
    } else {
        ResourceIdsC.saveFailed
    }
    ToastUtils.showToast(DensityUtils.getString(resId))
}
