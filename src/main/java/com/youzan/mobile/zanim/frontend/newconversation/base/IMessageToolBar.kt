/*
 * Callback that receives the conversation Toolbar once it is inflated.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import androidx.appcompat.widget.Toolbar

interface IMessageToolBar {
    fun onToolbarInflated(toolbar: Toolbar)
}
