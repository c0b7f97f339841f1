/*
 * Copies text to the system clipboard and converts density-independent pixels to pixels for the
 * current screen.
 */
package com.youzan.mobile.zanim.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build

@SuppressWarnings("deprecation")
fun copyTextToClipBoard(context: Context, text: String) {
    // From Honeycomb on, the clip-data clipboard is used; older devices fall back to the
    // deprecated text clipboard.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    } else {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.text.ClipboardManager
        clipboard.text = text
    }
}

fun Context.dip2Px(dip: Float): Int {
    // Adding 0.5 before truncating rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5 +
    // 0.5 = 5 px.
    return (dip * resources.displayMetrics.density + 0.5f).toInt()
}
