/*
 * Null-tolerant wrappers for RxJava emitters. Each one forwards completion, an error or a value
 * only when the emitter exists and is not yet disposed.
 */
package com.youzan.mobile.account.error

import io.reactivex.ObservableEmitter

fun <T> ObservableEmitter<T>?.safelyOnComplete() {
    if (this != null && !isDisposed) {
        onComplete()
    }
}

fun <T> ObservableEmitter<T>?.safelyOnError(e: Throwable) {
    if (this != null && !isDisposed) {
        onError(e)
    }
}

fun <T> ObservableEmitter<T>?.safelyOnNext(next: T) {
    if (this != null && !isDisposed) {
        onNext(next)
    }
}
