package com.youzan.mobile.zanim.frontend.view

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item changes swap the content in place instead of cross-fading, so updated rows do not blink.
 */
class NoAlphaItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
