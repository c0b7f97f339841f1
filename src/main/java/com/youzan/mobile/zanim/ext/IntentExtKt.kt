package com.youzan.mobile.zanim.ext

import android.content.Context
import android.content.Intent

fun Intent.checkActivityAvailable(context: Context): Intent? {
    // Limits resolution to this app's own package; returns null when nothing there handles the
    // intent.
    this.`package` = context.packageName
    return if (this.resolveActivity(context.packageManager) == null) null else this
}

/**
 * get intent extra value
 */
fun Intent?.getStringExtraWithCheck(key: String, defaultValue: String? = ""): String? {
    // A missing key yields defaultValue; a present key may still map to null.
    return if (this != null && this.hasExtra(key)) {
        this.getStringExtra(key)
    } else {
        defaultValue
    }
}

/**
 * The same check called with the intent as an argument.
 */
@JvmName("checkActivityAvailableFor")
fun checkActivityAvailable(intent: Intent, context: Context): Intent? = intent.checkActivityAvailable(context)
