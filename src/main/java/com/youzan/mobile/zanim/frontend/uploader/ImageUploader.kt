/*
 * Uploads a single image to Qiniu. executeCompressTask decodes the input into a Bitmap and
 * compresses it in memory. executeUploadTask posts the first token and first stream as a multipart
 * form, naming the file by the MD5 of the message's file name. The part's media type comes from
 * the message's file type, and QiniuErrorCheckTransformer is applied before the result becomes an
 * Observable.
 */
package com.youzan.mobile.zanim.frontend.uploader

import android.graphics.BitmapFactory
import com.youzan.mobile.zanim.ext.md5
import com.youzan.mobile.zanim.frontend.conversation.remote.QiniuErrorCheckTransformer
import com.youzan.mobile.zanim.frontend.conversation.remote.QiniuUploadApi
import com.youzan.mobile.zanim.remote.ProgressRequestBody
import com.youzan.mobile.zanim.remote.response.UploadResponse
import com.youzan.mobile.zanim.util.DownloadUtils
import io.reactivex.Observable
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.NoSuchAlgorithmException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ImageUploader(private val argument: MediaUploadArgument) : IMediaUploader() {

    /**
     * Each uploader creates its own API proxy from the shared qiniuRetrofit instance.
     */
    private val qiniuApi = com.youzan.mobile.zanim.global.qiniuRetrofit.create(QiniuUploadApi::class.java)

    /**
     * The map holds "data" as a one-stream list and "size" as its one byte count, as MediaUploader
     * reads every uploader's.
     */
    override fun executeCompressTask(sourceInput: InputStream): Map<String, Any> {
        // toCompress gives back bytes, not a stream, despite the variable's name, so size here is
        // the compressed length in bytes.
        val byteArrayOutputStream = DownloadUtils.toCompress(BitmapFactory.decodeStream(sourceInput))
        return mapOf("data" to listOf(ByteArrayInputStream(byteArrayOutputStream)),
                "size" to listOf(byteArrayOutputStream.size.toLong()))
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun executeUploadTask(tokens: List<String>,
                                   source: List<InputStream>,
                                   sourceSize: List<Long>,
                                   onProgress: (Long, Long) -> Unit): Observable<UploadResponse.Data> {
        // Only index 0 of each list is read, so extra entries are ignored and an empty list throws
        // IndexOutOfBoundsException.
        val qiniuTokenRequestBody = RequestBody.create(MultipartBody.FORM, tokens[0])
        // If fileType is missing or not a valid media type, toMediaTypeOrNull gives null and the
        // !! throws NullPointerException.
        val mediaRequestBody = ProgressRequestBody(argument.mediaUrlMessage.fileType.orEmpty().toMediaTypeOrNull()!!,
                sourceSize[0],
                onProgress,
                source[0])
        return qiniuApi.uploadFile(qiniuTokenRequestBody,
                MultipartBody.Part.createFormData("file",
                        argument.mediaUrlMessage.fileName.md5(),
                        mediaRequestBody))
                .compose(QiniuErrorCheckTransformer())
                .toObservable()
    }


}
