/*
 * Attachment metadata that keeps camelCase and snake_case forms of path, size and extension as
 * separate properties.
 */
package com.zendador.log.uploader

import androidx.annotation.Keep

@Keep
data class UploadedImgResp(
    var attachmentPath: String?,
    var attachmentSize: Long,
    var attachment_file: String?,
    var attachment_full_url: String?,
    var attachment_size: Long,
    var attachment_title: String?,
    var attachment_url: String?,
    var create_time: String?,
    var fileExt: String?,
    var file_ext: String?,
    var height: String?,
    var kdt_id: Int,
    var meta: String?,
    var thumb_file: String?,
    var thumb_url: String?,
    var width: String?
)
