/*
 * Starts one gallery download per picture, all at once, and counts them down to find the end.
 * share keeps the non-empty URLs, copies the text, records the count and shows loading. Each
 * success or error then calls onSaved, and the last call decides the toast and the share.
 */
package unnamed

import com.zendador.max.share.utils.ShareContentType
import com.zendador.max.share.utils.SharePlatform
import com.zendador.mobile.download.DownloadListener

/**
 * Shares the picture-text material. WeChat takes no pictures-with-text message, so the chosen
 * pictures are saved to the gallery and the chosen text is put on the clipboard, for the user to
 * post in WeChat (or keep, for a download); the listener is told once they all are saved.
 */
class PictureTextShare {
    var images: List<Any>? = null
    var text: String? = null
    var platform: SharePlatform? = null
    var alias: String? = null
    var pageName: String? = null
    var listener: ShareListener? = null
    var owner: LoadingHost? = null

    fun share() {
        // Each item's toString is taken as its URL; with no non-empty URL only the toast shows,
        // and the clipboard is left alone.
        val urls = images.orEmpty().map { it.toString() }.filter { it.isNotEmpty() }
        if (urls.isEmpty()) {
            ToastUtils.show(ResUtils.getString(MessageIds.NO_IMAGE_SELECTED))
            return
        }
        // Set before any download starts, so the text stays on the clipboard even if saving fails.
        text?.takeIf { it.isNotEmpty() }?.let { ClipboardHelper.setText(it) }
        TrackingHelper.INSTANCE.trackPicCount(pageName ?: "", urls.size, alias ?: "")
        owner?.showLoading(ResUtils.getString(MessageIds.max_saving_pic))
        var left = urls.size
        var failed = false
        val context = AppContextHolder.getContext()
        urls.forEach { url ->
            PictureDownloader.saveToGallery(context, url, object : DownloadListener {
                override fun onStart() {}

                override fun onProgress(total: Long, downloadContentLength: Long) {}

                override fun onError(message: String?, throwable: Throwable?) {
                    failed = true
                    onSaved()
                }

                override fun onSuccess() = onSaved()

                fun onSaved() {
                    // Example: three pictures, one error: left goes 3, 2, 1, 0 and only the third
                    // callback goes on; it finds failed set, so the failure toast shows and
                    // onShare is not called.
                    if (--left > 0) return
                    owner?.hideLoading()
                    if (failed) {
                        ToastUtils.show(MessageIds.max_download_pic_failed)
                        return
                    }
                    ToastUtils.show(MessageIds.max_download_pic_save_gallery)
                    // With a null platform the saved toast still shows, but nothing is shared.
                    platform?.let { listener?.onShare(it, ShareContentType.PICTURE_TEXT) }
                }
            }, true)
        }
    }
}
