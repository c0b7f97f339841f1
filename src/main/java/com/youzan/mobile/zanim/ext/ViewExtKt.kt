/*
 * View and resource helpers: building state-based background drawables, resolving a theme
 * attribute to a resource id, and setting elevation in dip. blueFillButtonStyle is a shared
 * ButtonStyle built from color resources.
 */
package com.youzan.mobile.zanim.ext

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View

import androidx.annotation.AttrRes

import com.youzan.mobile.zanim.R

import unnamed.ButtonStyle

internal val blueFillButtonStyle = ButtonStyle(
    clickEnable = R.color.yzwidget_base_dsb4,
    clickDown = R.color.yzwidget_base_dsb5,
    unClickEnable = R.color.yzwidget_base_dsb2,
    disabledColor = R.color.yzwidget_alpha_24_white,
    isBgDark = true
)

/**
 * 创建一个 [StateListDrawable] 作为控件的背景.
 */
internal fun Context.createDrawableSelector(
    pressedDrawable: Drawable,
    normalDrawable: Drawable,
    disabledDrawable: Drawable? = null
): Drawable {
    // StateListDrawable uses the first entry whose states all match, so the enabled+pressed,
    // focused and checked entries must come before the plain enabled entry, which would otherwise
    // match every enabled view.
    val drawable = StateListDrawable()
    drawable.addState(
        intArrayOf(
            android.R.attr.state_enabled,
            android.R.attr.state_pressed
        ), pressedDrawable
    )
    drawable.addState(
        intArrayOf(
            android.R.attr.state_enabled,
            android.R.attr.state_focused
        ), pressedDrawable
    )
    drawable.addState(
        intArrayOf(
            android.R.attr.state_enabled,
            android.R.attr.state_checked
        ), pressedDrawable
    )
    // Disabled views get disabledDrawable, which is null unless a caller passes one.
    drawable.addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
    drawable.addState(intArrayOf(android.R.attr.state_enabled), normalDrawable)
    return drawable
}

/**
 * The same with the context passed first; a missing drawable draws nothing.
 */
internal fun createDrawableSelector(context: Context, pressedDrawable: Drawable?, normalDrawable: Drawable?): Drawable =
    context.createDrawableSelector(pressedDrawable ?: ColorDrawable(0), normalDrawable ?: ColorDrawable(0))

/**
 * The same with the activity as receiver.
 */
@JvmName("getResourceIdOf")
internal fun Activity?.getResourceId(@AttrRes attr: Int): Int = getResourceId(this, attr)

/**
 * Returns 0 when activity is null, when the theme lacks the attribute, or when resolving throws,
 * because a new TypedValue's resourceId is 0; with resolveRefs true, a reference attribute is
 * followed to its final resource.
 */
internal fun getResourceId(
    activity: Activity?,
    @AttrRes attr: Int
): Int {
    val typedValue = TypedValue()
    try {
        activity?.theme?.resolveAttribute(attr, typedValue, true)
    } catch (t: Throwable) {
        if (!t.message.isNullOrEmpty()) {
            t.message
        }
    }

    val valueText = typedValue.toString()

    return typedValue.resourceId
}

internal fun View.setElevationCompat(value: Float) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // value is taken in dip and converted to pixels through dip2Px; before Lollipop elevation
        // does not exist, so nothing happens.
        elevation = this.context.dip2Px(value).toFloat()
    }
}
