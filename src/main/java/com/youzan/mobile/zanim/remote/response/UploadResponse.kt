/*
 * Gson model of a file upload reply whose data object holds the stored attachment's paths, URLs,
 * size, timestamps and image dimensions.
 */
package com.youzan.mobile.zanim.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.youzan.mobile.zanim.frontend.uploader.MediaUploadArgument

@Keep
/**
 * 文件上传接口
 */
data class UploadResponse(
        @SerializedName("data") val data: Data?) {

    /**
     * Every parameter has a default, so Kotlin adds a no-argument constructor, and keys absent
     * from the JSON keep these defaults when Gson builds the object.
     */
    data class Data(
            @SerializedName("attachment_file") var attachmentFile: String? = null,
            @SerializedName("attachment_full_url") var attachmentFullUrl: String? = null,
            @SerializedName("attachment_id") var attachmentId: Long = 0L,
            @SerializedName("attachment_size") var attachmentSize: Long = 0L,
            @SerializedName("attachment_title") var attachmentTitle: String? = null,
            @SerializedName("attachment_url") var attachmentUrl: String? = null,
            @SerializedName("create_time") var createTime: String? = null,
            @SerializedName("file_ext") var fileExt: String? = null,
            @SerializedName("thumb_file") var thumbFile: String? = null,
            @SerializedName("thumb_url") var thumbUrl: String? = null,
            @SerializedName("meta") var meta: String? = "{}",
            @SerializedName("width") var width: Int = 0,
            @SerializedName("height") var height: Int = 0,
            @Expose var mediaUploadArgs: MediaUploadArgument? = null,
            @Expose var videoCoverUri: String? = null
    )
}
