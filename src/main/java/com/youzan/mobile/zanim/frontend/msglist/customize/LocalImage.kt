package com.youzan.mobile.zanim.frontend.msglist.customize

import androidx.annotation.DrawableRes

/**
 * An icon of a custom row taken from the app's drawables rather than from a URL.
 */
data class LocalImage(@DrawableRes val resId: Int)
