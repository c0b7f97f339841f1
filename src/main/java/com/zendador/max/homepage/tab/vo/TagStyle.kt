package com.zendador.max.homepage.tab.vo

import androidx.annotation.Keep
import java.io.Serializable

//分类标签样式
@Keep
data class TagStyle(
    // 边框样式：是否显示边框
    val borderEnable: Boolean,
    // 边框样式：边框颜色
    val borderColor: String?,
    // 边框样式：边框宽度
    val borderWidth: Float,
    // 边框样式：边框弧度
    val corners: Float,
    // 标签文字颜色
    val textColor: String?,
    // 标签背景色
    val backgroundColors: List<String>?
) : Serializable
