/*
 * Extension helpers for strings: an emptiness check, HTML stripped to plain text, and an MD5 hex
 * digest.
 */
package com.youzan.mobile.zanim.ext

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils

import java.math.BigInteger
import java.security.MessageDigest

internal fun String?.notEmptyOrNull(): Boolean = !TextUtils.isEmpty(this)

internal fun String.simplifyHtmlText(): String {
    val builder: SpannableStringBuilder = SpannableStringBuilder(Html.fromHtml(this))
    builder.clearSpans() // should clear old spans
    return builder.toString()
}

internal fun String.md5(): String {
    val bytes: ByteArray = MessageDigest.getInstance("MD5").digest(this.toByteArray())

    // BigInteger drops leading zeros, so padStart restores 32 hex digits; a digest beginning with
    // byte 0x0f prints 31 digits starting "f" and is padded back to "0f...".
    return BigInteger(1, bytes).toString(16).padStart(32, '0')
}
