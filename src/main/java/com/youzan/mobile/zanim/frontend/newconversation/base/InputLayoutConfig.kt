package com.youzan.mobile.zanim.frontend.newconversation.base

/**
 * Zanim IM 输入栏配置类
 */
data class InputLayoutConfig(
    val voiceEnable: Boolean = true
)
