/*
 * Saves a downloaded body to the file at path and returns the result of the stream copy.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.util.DownloadUtils

import java.io.File

import io.reactivex.functions.Function
import okhttp3.ResponseBody

internal class QrCodeFileWriter(private val rootPath: String, private val path: String) : Function<ResponseBody, Boolean> {
    override fun apply(body: ResponseBody): Boolean {
        // The directory and file are created first so the copy has somewhere to write.
        File(rootPath).mkdirs()
        // createNewFile leaves an existing file in place.
        File(path).createNewFile()
        return DownloadUtils.streamToFile(path, body.byteStream())
    }

}
