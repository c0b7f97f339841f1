/*
 * The contract for uploaders: compress one input stream into a map of prepared streams and their
 * sizes, then upload those with tokens. Progress goes to a two-Long callback, and an Observable
 * emits the upload result.
 */
package com.youzan.mobile.zanim.frontend.uploader

import com.youzan.mobile.zanim.remote.response.UploadResponse
import io.reactivex.Observable
import java.io.IOException
import java.io.InputStream
import java.security.NoSuchAlgorithmException

abstract class IMediaUploader {
    @Throws(IOException::class)
    abstract fun executeCompressTask(sourceInput: InputStream): Map<String, Any>
    @Throws(NoSuchAlgorithmException::class)
    abstract fun executeUploadTask(tokens: List<String>, source: List<InputStream>, sourceSize: List<Long>, onProgress: (Long, Long) -> Unit): Observable<UploadResponse.Data>
}
