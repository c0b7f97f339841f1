/*
 * Toast helpers: the Context version shows the toast at once on the caller's thread, while the
 * view-model version posts it to the main looper.
 */
package com.youzan.mobile.zanim.ext

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel

internal val mainHandler: Handler = Handler(Looper.getMainLooper())

internal fun Context.toast(s : String) = Toast.makeText(this, s, Toast.LENGTH_SHORT).show()

internal fun AndroidViewModel.toast(content: String) {
    mainHandler.post({
        Toast.makeText(getApplication(), content, Toast.LENGTH_SHORT)
                .show()
    })
}
