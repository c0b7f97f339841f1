/*
 * Uploads a content URI's file to Qiniu and emits the response data. It reads the MIME type, size
 * and display name through the ContentResolver, opens the stream, and picks an uploader from the
 * type string. The uploader's compress step runs on the computation scheduler while the token
 * observable resolves. Both results are zipped and passed to the uploader's upload step on the IO
 * scheduler, and each result gets the upload argument attached. The source stream is closed when
 * the chain terminates.
 */
package com.youzan.mobile.zanim.frontend.uploader

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.youzan.mobile.zanim.remote.response.UploadResponse
import java.io.FileNotFoundException
import java.io.InputStream
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * tokenFetcher emits the token list that the uploaders index into, and updateProgress is passed to
 * the upload step as its progress callback.
 */
@SuppressLint("CheckResult")
class MediaUploader(private val tokenFetcher: Observable<List<String>>,
                    private val updateProgress: (currentSize: Long, totalSize: Long) -> Unit
) {

    /**
     * 1.调用七牛api 获取文件上传服务器定制好的 token
     * 2.根据type 来预处理压缩数据
     * 3.执行上传数据
     */
    fun uploadMedia(context: Context, uri: Uri, type: String, meta: Map<String, Any>): Observable<UploadResponse.Data> {
        //使用ContentResolver来得到文件大小
        val contentResolver = context.contentResolver

        val argument = MediaUrlMessage().also {
            //得到文件类型
            it.fileType = contentResolver.getType(uri)
            //得到文件大小
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                cursor.moveToFirst()
                // Size and display name come from the first row of the OpenableColumns query; if
                // the query returns null they keep their defaults of 0 and empty.
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                it.sourceSize = cursor.getLong(sizeIndex)
                it.fileName = cursor.getString(nameIndex)
            }
        }

        //得到文件流信息
        var sourceInput: InputStream? = null
        try {
            sourceInput = contentResolver.openInputStream(uri)
        } catch (ec: FileNotFoundException) {
            // A missing file yields one empty Data item rather than an error.
            return Observable.just(UploadResponse.Data())
        }
        val inputStream = sourceInput ?: return Observable.just(UploadResponse.Data())
        val mediaUploadArgument = MediaUploadArgument(uri, argument, meta.toMutableMap())
        val uploader: IMediaUploader = when (type) {
            "image" -> {
                ImageUploader(mediaUploadArgument)
            }
            "voice" -> {
                VoiceUploader(mediaUploadArgument)
            }
            "video" -> {
                VideoUploader(context, mediaUploadArgument)
            }
            else -> {
                // Any other type ends with an error before the compress or upload steps run.
                return Observable.error(Throwable("unknown error"))
            }
        }
        //并发请求七牛token地址进行上传
        val compressTask = Observable
                .just(inputStream)
                .map {
                    uploader.executeCompressTask(inputStream)
                }
                .subscribeOn(Schedulers.computation())
        // zip waits for both the first token list and the compress result, then merges them into
        // one map of token, data streams and sizes.
        return Observable.zip(tokenFetcher, compressTask, BiFunction<List<String>, Map<String, Any>, Map<String, List<Any>>> { token, data ->
            mapOf("token" to token, "data" to data["data"] as List<InputStream>, "size" to data["size"] as List<Long>)
        }).observeOn(Schedulers.io()).flatMap {
            /*
                url        :data
                width      :data
                height     :data
                videoCover :data
             */
            uploader.executeUploadTask(it["token"] as List<String>, it["data"] as List<InputStream>, it["size"] as List<Long>, updateProgress)
        }.map {
            it.apply { it.mediaUploadArgs = mediaUploadArgument }
        }.doOnTerminate {
            sourceInput?.close()
        }
    }
}
