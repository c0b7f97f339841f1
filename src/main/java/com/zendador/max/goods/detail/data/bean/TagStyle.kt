package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable because TagInfoList holds it; every field is nullable, so renderers need their own
 * defaults for border, corners and colours.
 */
@Keep
data class TagStyle(
    val borderEnable: Boolean?, //边框是否可用 true 可用
    val borderColor: String?, //边框颜色
    val borderWidth: Float?, //边框宽度
    val corners: Float?, //圆角角度数值
    val textColor: String?, //文字颜色
    val backgroundColors: List<String>?, // 渐变背景色值数组, 不为空时标签样式为渐变样式
) : Serializable
