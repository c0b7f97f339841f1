/*
 * Uploads a video together with a cover thumbnail. The compress step builds the thumbnail bytes,
 * either from an image URL that DownloadUtils derives from the URI path or from a frame taken by
 * MediaMetadataRetriever. It returns parallel lists with the thumbnail first and the video second,
 * or the video alone if frame extraction fails. The upload step sends the thumbnail with token 0,
 * then the video with token 1, and writes the thumbnail URL and size into the video result's
 * videoCoverUri. fileThumbName is set by the compress step and read by the upload step, so
 * compress must run first.
 */
package com.youzan.mobile.zanim.frontend.uploader

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.google.gson.Gson
import com.youzan.mobile.zanim.ext.md5
import com.youzan.mobile.zanim.ext.toBuilder
import com.youzan.mobile.zanim.frontend.conversation.remote.QiniuErrorCheckTransformer
import com.youzan.mobile.zanim.frontend.conversation.remote.QiniuUploadApi
import com.youzan.mobile.zanim.global.qiniuRetrofit
import com.youzan.mobile.zanim.remote.ProgressRequestBody
import com.youzan.mobile.zanim.remote.response.UploadResponse
import com.youzan.mobile.zanim.util.DownloadUtils
import java.io.ByteArrayInputStream
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import io.reactivex.Observable
import okhttp3.RequestBody

class VideoUploader(val context: Context, private val argument: MediaUploadArgument) : IMediaUploader() {

    /**
     * Each instance builds its own API proxy from the shared qiniuRetrofit.
     */
    val qiniuApi: QiniuUploadApi = qiniuRetrofit.create(QiniuUploadApi::class.java)
    val gson = Gson()
    /**
     * Holds the thumbnail's upload file name between executeCompressTask and executeUploadTask.
     */
    private var fileThumbName: String = ""

    override fun executeCompressTask(sourceInput: InputStream): Map<String, Any> {
        val thumbFileUrl = DownloadUtils.getFileImgUrl(argument.uri?.path.orEmpty())
        val videoThumbUrl = DownloadUtils.getFileImgUrl(argument.uri?.path.orEmpty())
        // A non-empty derived URL means a ready thumbnail image exists, so no frame needs
        // extracting.
        return if (videoThumbUrl.isNotEmpty()) {
            fileThumbName = DownloadUtils.getExtensionFile(thumbFileUrl)
            // The image behind the thumbnail URL is decoded and compressed into bytes, and its
            // byte length is paired with the video's sourceSize in the size list.
            val byteArray = DownloadUtils.toCompress(BitmapFactory.decodeStream(context.contentResolver.openInputStream(Uri.parse(videoThumbUrl))))
            mapOf("data" to listOf(ByteArrayInputStream(byteArray), sourceInput), "size" to listOf(byteArray.size.toLong(), argument.mediaUrlMessage.sourceSize))
        } else {
            //这里使用时需要用 TryFinally() 来执行 close() 操作
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                //设置文件缩略图名字
                fileThumbName = "${DownloadUtils.getFileName(argument.mediaUrlMessage.fileName)}.jpg"
                //使用 MediaMetadataRetriever来得到视频的图片
                mediaMetadataRetriever.setDataSource(context, argument.uri)
                // frameAtTime without arguments returns a representative frame of the video, which
                // is compressed into the thumbnail bytes.
                val byteArray = DownloadUtils.toCompress(mediaMetadataRetriever.frameAtTime)
                mapOf("data" to listOf(ByteArrayInputStream(byteArray), sourceInput), "size" to listOf(byteArray.size.toLong(), argument.mediaUrlMessage.sourceSize))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                mapOf("data" to listOf(sourceInput), "size" to listOf(argument.mediaUrlMessage.sourceSize))
            } finally {
                // Release is guarded separately so that a failure there does not replace the map
                // already returned.
                try {
                    mediaMetadataRetriever.release()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun executeUploadTask(tokenList: List<String>, dataList: List<InputStream>, sizeList: List<Long>, progressUpdate: (currentSize: Long, totalSize: Long) -> Unit): Observable<UploadResponse.Data> {
        // Fewer than two streams means the compress step produced no thumbnail.
        if (dataList.size < 2 || sizeList.size < 2) {
            // Without a thumbnail only the video itself is uploaded, with the video's own token,
            // the second one.
            val filePartVideo = ProgressRequestBody((argument.mediaUrlMessage.fileType.orEmpty()).toMediaTypeOrNull()!!, sizeList[0], progressUpdate, dataList[0])
            val qiniuVideoToken = RequestBody.create(MultipartBody.FORM, tokenList[1])
            return qiniuApi.uploadFile(qiniuVideoToken, MultipartBody.Part.createFormData("file", argument.mediaUrlMessage.fileName.md5(), filePartVideo))
                    .compose(QiniuErrorCheckTransformer())
                    .toObservable()
        }
        //上传图片
        val filePartFirst = ProgressRequestBody(("image/jpeg").toMediaTypeOrNull()!!, sizeList[0], null, dataList[0])
        //七牛token key
        val qiniuTokenFirst = RequestBody.create(MultipartBody.FORM, tokenList[0])
        // The thumbnail is sent without a progress callback, so reported progress covers only the
        // video; a failed thumbnail upload stops the chain before the video is sent.
        return qiniuApi.uploadFile(qiniuTokenFirst, MultipartBody.Part.createFormData("file", fileThumbName, filePartFirst))
                .compose(QiniuErrorCheckTransformer())
                .flatMap { firstResult ->
                    val thumbUrl = firstResult.attachmentFullUrl!!
                    // Width and height are captured from the thumbnail response for the cover
                    // fragment added later.
                    val thumbWidth = firstResult.width
                    val thumbHeight = firstResult.height
                    val filePartLast = ProgressRequestBody((argument.mediaUrlMessage.fileType.orEmpty()).toMediaTypeOrNull()!!, sizeList[1], progressUpdate, dataList[1])
                    val qiniuVideoTokenLast = RequestBody.create(MultipartBody.FORM, tokenList[1])
                    // The video's file name is the md5 of its display name, while the thumbnail
                    // keeps fileThumbName.
                    return@flatMap qiniuApi.uploadFile(qiniuVideoTokenLast, MultipartBody.Part.createFormData("file", argument.mediaUrlMessage.fileName.md5(), filePartLast))
                            .compose(QiniuErrorCheckTransformer())
                            .doOnSuccess {
                                //添加视频封面缩略图到url
                                it.videoCoverUri = Uri.parse(thumbUrl)
                                        .toBuilder()
                                        .fragment("width=$thumbWidth&height=$thumbHeight")
                                        .build().toString()
                            }
                }
                .toObservable()
    }
}
