package com.zendador.max.homepage.ad.guide.service

import androidx.annotation.Keep

/**
 * 启动引导页面的基础信息
 */
@Keep
data class LaunchGuide(
    /**
     * 引导页面的图片资源信息
     */
    val guidePages: List<GuidePage>? = null
)
