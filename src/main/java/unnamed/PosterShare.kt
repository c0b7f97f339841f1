/*
 * The caller sets the fields and then calls share(). share() tracks the poster type and then
 * either hands the file to WeChatShareHelper or saves it to the gallery; a save also shows a
 * toast. Finally it tells the listener.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zendador.max.share.utils.ShareContentType
import com.zendador.max.share.utils.SharePlatform

/**
 * Shares a poster drawn from the material: as an image to a WeChat chat or to Moments, or saved to
 * the gallery; then the listener is told.
 */
class PosterShare {
    var posterPath: String? = null
    var platform: SharePlatform? = null
    var listener: ShareListener? = null
    var alias: String? = null
    var pageName: String? = null
    var poster: Int = 0

    fun share() {
        // Without a path or a platform nothing happens: no tracking and no listener call.
        val path = posterPath ?: return
        val target = platform ?: return
        TrackingHelper.INSTANCE.trackPosterType(pageName ?: "", poster, alias ?: "")
        val wechat = WeChatShareHelper.INSTANCE
        when (target) {
            SharePlatform.WECHAT -> wechat.shareImageFile(path, wechat.sessionScene)
            SharePlatform.PYQ -> wechat.shareImageFile(path, wechat.timelineScene)
            SharePlatform.DOWNLOAD_FILE -> {
                // A file that can't be decoded leaves saved null, so the failure toast shows.
                val saved = BitmapFactory.decodeFile(path)?.let {
                    BitmapUtils.saveToGallery(it, Bitmap.CompressFormat.PNG, 100, true)
                }
                ToastUtils.show(if (saved != null) MessageIds.max_download_pic_save_gallery else MessageIds.max_download_pic_failed)
            }
        }
        // The listener hears of every share, whether the save worked or not.
        listener?.onShare(target, ShareContentType.POSTER)
    }
}
