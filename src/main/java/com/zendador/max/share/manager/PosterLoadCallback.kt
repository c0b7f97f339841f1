/*
 * Finishes the poster step of a share once its bitmap has loaded. A failure only hides the loading
 * indicator. A usable bitmap has its size copied into the manager's poster info, is cached after
 * processing when the cache is enabled, and is stored on the manager. Only when loading was shown
 * does it go on to share, share the cover or save to the gallery.
 */
package com.zendador.max.share.manager

import android.graphics.Bitmap
import com.zendador.max.share.bean.ShareKind
import unnamed.ShareType
import com.zendador.max.share.bean.ShareParams
import unnamed.LoadCallback
import unnamed.ResourceIdsC
import unnamed.ToastUtils

class PosterLoadCallback(
    private val showLoading: Boolean?,
    private val manager: IGShareManager,
    private val params: ShareParams
) : LoadCallback<Bitmap> {

    override fun onFailed() {
        if (showLoading == true) {
            manager.hideLoading()
        }
    }

    override fun onSuccess(bitmap: Bitmap) {
        // A recycled bitmap cannot be drawn, so it is dropped before anything is stored, and the
        // toast appears only in the loading-shown flow.
        if (bitmap.isRecycled) {
            if (showLoading == true) {
                ToastUtils.showToastRes(ResourceIdsC.imageUnavailable)
            }
            return
        }
        // Fallback size used only in the PosterInfo built when the manager has none; a zero or
        // negative dimension keeps its default.
        var w = 300
        var h = 240
        if (bitmap.width > 0) {
            manager.getPosterInfo()?.width = bitmap.width
            w = bitmap.width
        }
        if (bitmap.height > 0) {
            manager.getPosterInfo()?.height = bitmap.height
            h = bitmap.height
        }
        if (manager.isPosterCacheEnabled()) {
            IGSharePosterCache.getInstance().putPoster(
                manager.getMiniProgramParamsJson(),
                manager.getPosterGenerator().processBitmap(bitmap),
                manager.getPosterInfo() ?: IGSharePosterCache.PosterInfo(
                    params.miniWxPath,
                    params.title,
                    w,
                    h,
                    params.miniAppId
                )
            )
        }

        manager.setPosterBitmap(bitmap)
        // A null showLoading counts as false here, so nothing is shared or saved.
        if (showLoading == true) {
            manager.hideLoading()
            when (params.shareType) {
                ShareKind.GOODS, ShareKind.Voucher, ShareKind.Voucher_Goods, ShareKind.Grass -> {
                    //分享
                    manager.shareWithPoster(bitmap)
                }
                ShareKind.ONLY_DOWNLOAD -> {
                    when (params.resourceTye) {
                        ShareType.MINI_PROGRAM.shareType -> manager.shareWithPoster(bitmap)
                        ShareType.WEB_PAGE.shareType -> manager.shareWithCover(bitmap)
                        ShareType.IMAGE.shareType -> manager.invokeSaveBitmapToGallery(bitmap)
                    }
                }
                else -> {}
            }
        }
    }
}
