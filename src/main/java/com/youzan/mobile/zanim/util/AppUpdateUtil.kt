package com.youzan.mobile.zanim.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.ErrorCheckerTransformer
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.frontend.conversation.remote.MediaAPI
import com.youzan.mobile.zanim.frontend.uploader.MediaUploader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Uploads one local image (an added sticker) the way chat images go: an image upload token from
 * the IM server, then the file to the storage service. The listener hears the start, the progress,
 * and the remote address (or the error message) on the main thread.
 */
object AppUpdateUtil {

    interface UpLoadListener {
        fun startUpLoad()

        fun uploading(current: Long, total: Long)

        fun uploadFinish(msg: String)

        fun uploadError(msg: String)
    }

    @SuppressLint("CheckResult")
    fun upload(context: Context, uri: Uri, listener: UpLoadListener) {
        val mediaAPI = CarmenServiceFactory.createOauthEntry(MediaAPI::class.java)
        val tokenRequest = if (Factory.get().api.fromSideC()) mediaAPI.getUploadBuyerToken("image") else mediaAPI.getUploadToken("image")
        val tokenFetcher = tokenRequest.toObservable()
                .compose(ErrorCheckerTransformer(context))
                .map { listOf(it.token.orEmpty()) }
                .subscribeOn(Schedulers.io())
        listener.startUpLoad()
        MediaUploader(tokenFetcher) { current, total ->
            AndroidSchedulers.mainThread().scheduleDirect { listener.uploading(current, total) }
        }
                .uploadMedia(context, uri, "image", emptyMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    val url = data.attachmentFullUrl
                    if (url.isNullOrEmpty()) listener.uploadError("上传失败") else listener.uploadFinish(url)
                }, {
                    listener.uploadError(it.message ?: "上传失败")
                })
    }
}
