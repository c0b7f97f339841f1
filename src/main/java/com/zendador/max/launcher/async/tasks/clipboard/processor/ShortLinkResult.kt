/*
 * Mutable data holder; with no arguments, directOpen is true and every text and key is null.
 */
package com.zendador.max.launcher.async.tasks.clipboard.processor

import androidx.annotation.Keep

/**
 * Code shrinking keeps this class and its members unrenamed.
 */
@Keep
data class ShortLinkResult(
    var directOpen: Boolean = true,
    var title: String? = null,
    var message: String? = null,
    var cancel: String? = null,
    var confirm: String? = null,
    var cancelTargetKey: String? = null,
    var confirmTargetKey: String? = null
)
