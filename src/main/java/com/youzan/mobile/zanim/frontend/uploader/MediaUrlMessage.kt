package com.youzan.mobile.zanim.frontend.uploader

/**
 * 媒体文件消息实体
 */
data class MediaUrlMessage(
        var sourceSize: Long = 0,
        var fileName: String = "",
        var fileType: String? = ""
)
