/*
 * Holds optional callbacks for one request. Each setter stores its block, a later call replaces
 * the earlier one, and an unset callback stays null for the caller to skip.
 */
package com.zendador.max.common.ui.v2

/**
 * The callbacks of one BaseVm.execute request: onStart before it is sent, onSuccess with the
 * answer's data, onError with the failure.
 */
class RequestBuilder<T> {
    var onStart: (() -> Unit)? = null
    var onSuccess: ((T) -> Unit)? = null
    var onError: ((Exception) -> Unit)? = null

    fun onStart(block: () -> Unit) {
        onStart = block
    }

    fun onSuccess(block: (T) -> Unit) {
        onSuccess = block
    }

    /** onSuccess under the name the message page's view model uses. */
    fun observe(block: (T) -> Unit) = onSuccess(block)

    fun onError(block: (Exception) -> Unit) {
        onError = block
    }
}
