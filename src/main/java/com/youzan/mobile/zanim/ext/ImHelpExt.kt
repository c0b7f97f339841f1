/*
 * Opens the push help page chosen by device maker, exposed to Java under the ImHelpExt name.
 */
@file:JvmName("ImHelpExt")

package com.youzan.mobile.zanim.ext

import android.content.Context

fun Context.goHelperPage() {
    this.goPushHelperPage()
}
