package com.zendador.mobile.videoupload.tencent.bean

import androidx.annotation.Keep

/**
 * 启动视频上传返回参数
 */
@Keep
data class StartUploadVideoDTO(val uploadSign: String? = null, val id: Long = 0L, val taskId: String? = null, val taskType: String? = null)
