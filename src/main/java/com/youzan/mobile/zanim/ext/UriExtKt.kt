package com.youzan.mobile.zanim.ext

import android.net.Uri

/**
 * Returns new instance of [Uri.Builder] with attached current Uri options.
 */
internal fun Uri.toBuilder(): Uri.Builder {
    return buildUpon()
}

/**
 * Returns new instance of [Uri] with added query param if it's not attached yet.
 * If attached, it returns this instance.
 */
internal fun Uri.appendQueryIfNotExist(key: String, value: String): Uri {
    // An existing key is kept as is, even if its value differs, so an earlier value is never
    // overwritten.
    return if (!queryParameterNames.contains(key)) {
        this.toBuilder().appendQueryParameter(key, value).build()
    } else {
        this
    }
}
