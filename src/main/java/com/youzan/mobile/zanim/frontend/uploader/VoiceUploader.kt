/*
 * Uploads a voice recording in one request with no preprocessing. The compress step only wraps the
 * source stream and its recorded size in one-element lists. The upload step sends that stream with
 * the first token, under the file's display name and MIME type, and reports progress through the
 * callback.
 */
package com.youzan.mobile.zanim.frontend.uploader

import com.google.gson.Gson
import com.youzan.mobile.zanim.frontend.conversation.remote.QiniuErrorCheckTransformer
import com.youzan.mobile.zanim.frontend.conversation.remote.QiniuUploadApi
import com.youzan.mobile.zanim.global.qiniuRetrofit
import com.youzan.mobile.zanim.remote.ProgressRequestBody
import com.youzan.mobile.zanim.remote.response.UploadResponse
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import io.reactivex.Observable
import okhttp3.RequestBody

class VoiceUploader(
        private val argument: MediaUploadArgument
) : IMediaUploader() {

    val qiniuApi: QiniuUploadApi = qiniuRetrofit.create(QiniuUploadApi::class.java)
    val gson = Gson()

    override fun executeCompressTask(sourceInput: InputStream): Map<String, Any> {
        return mapOf("data" to listOf(sourceInput), "size" to listOf(argument.mediaUrlMessage.sourceSize))
    }

    override fun executeUploadTask(tokenList: List<String>, dataList: List<InputStream>, sizeList: List<Long>, progressUpdate: (currentSize: Long, totalSize: Long) -> Unit): Observable<UploadResponse.Data> {
        //七牛key
        val qiniuVoiceToken = RequestBody.create(MultipartBody.FORM, tokenList[0])
        //录音上传字段
        val filePart = ProgressRequestBody((argument.mediaUrlMessage.fileType.orEmpty()).toMediaTypeOrNull()!!, sizeList[0], progressUpdate, dataList[0])
        // Unlike the video, the display name is sent as it is rather than hashed; the response
        // passes through QiniuErrorCheckTransformer and is then converted to an Observable.
        return qiniuApi.uploadFile(qiniuVoiceToken, MultipartBody.Part.createFormData("file", argument.mediaUrlMessage.fileName, filePart))
                .compose(QiniuErrorCheckTransformer())
                .toObservable()
    }
}
