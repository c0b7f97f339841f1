/*
 * Holds the texts, buttons and target key for a certification dialog, plus a not-certified flag.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class CertDialogScreenBean(
    val data: Boolean?,
    val shopNotCert: Boolean,
    val certTargetKey: String,
    val title: String,
    val content: String,
    val positiveBtn: String,
    val negativeBtn: String
)
