package com.youzan.mobile.zanim.frontend.newconversation.toolbox

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import io.reactivex.Observable

/**
 * 工具栏配置对象
 *
 * @property showImmediately 是否在第一次展示工具栏时直接展示此config， 如果设置为false，则根据visibilityObservable
 * 判断的结果决定是否展示
 * @property visibilityObservable 在第一次展示工具栏之后，如果 showImmediately == false， 此Observable发布true时，展示此工具栏
 * @property newTagEnable 展示NewTag的逻辑，返回true时NewTag会被展示
 */
data class ToolBox(
        val title: String,
        @DrawableRes val icon: Int,
        val newTagEnable: ((Context) -> Boolean)? = null,
        val showImmediately: Boolean = true,
        val visibilityObservable: Observable<Boolean>? = null,
        val clickListener: (View, Context) -> Unit)
