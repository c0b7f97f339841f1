package com.youzan.mobile.zanim.picker.core

import android.text.TextUtils
import java.io.File

/**
 * File types of the picker (ofAll, ofImage, ofVideo, ofAudio) and helpers on MIME type strings.
 */
object MimeType {
    @JvmStatic
    fun ofAll(): Int = 0

    @JvmStatic
    fun ofImage(): Int = 1

    @JvmStatic
    fun ofVideo(): Int = 2

    @JvmStatic
    fun ofAudio(): Int = 3

    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video") == true

    @JvmStatic
    fun isGif(mimeType: String?): Boolean = mimeType == "image/gif"

    /**
     * The file type (ofImage, ofVideo or ofAudio) of a MIME type; image when it is unknown.
     */
    @JvmStatic
    fun getFileType(mimeType: String?): Int = when {
        mimeType == null -> ofImage()
        mimeType.startsWith("video") -> ofVideo()
        mimeType.startsWith("audio") -> ofAudio()
        else -> ofImage()
    }

    /**
     * "image/<extension>" of a picture path, "image/jpeg" without one.
     */
    @JvmStatic
    fun createImageType(path: String?): String {
        if (TextUtils.isEmpty(path)) return "image/jpeg"
        val name = File(path!!).name
        val dot = name.lastIndexOf('.')
        if (dot < 0 || dot == name.length - 1) return "image/jpeg"
        val ext = name.substring(dot + 1).toLowerCase()
        return "image/" + if (ext == "jpg") "jpeg" else ext
    }
}
