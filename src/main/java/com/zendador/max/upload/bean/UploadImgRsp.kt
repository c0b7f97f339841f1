package com.zendador.max.upload.bean

import androidx.annotation.Keep

/**
 * Response of an image upload.
 */
@Keep
data class UploadImgRsp(
    var attachmentPath: String?,
    var attachmentSize: Long,
    var attachment_file: String?,
    var attachment_full_url: String?,
    var attachment_size: Long,
    var attachment_title:String?,
    var attachment_url: String?,
    var create_time: String?,
    var fileExt: String?,
    var file_ext: String?,
    var height :String?,
    var kdt_id: Int,
    var meta:String?,
    var thumb_file:String?,
    var thumb_url: String?,
    var width: String?,
    var attachment_id: Long?
)
