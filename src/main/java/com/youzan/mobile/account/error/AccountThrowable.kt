package com.youzan.mobile.account.error

import io.reactivex.ObservableEmitter as EventEmitter

/**
 * Null or disposed emitters are skipped, so late completion after disposal does nothing.
 */
fun <T> EventEmitter<T>?.safelyOnComplete() {
    if (this != null && !isDisposed) {
        onComplete()
    }
}

/**
 * Errors sent to a null or disposed emitter are dropped silently.
 */
fun <T> EventEmitter<T>?.safelyOnError(e: Throwable) {
    if (this != null && !isDisposed) {
        onError(e)
    }
}

/**
 * Null or disposed emitters ignore the value.
 */
fun <T> EventEmitter<T>?.safelyOnNext(next: T) {
    if (this != null && !isDisposed) {
        onNext(next)
    }
}
