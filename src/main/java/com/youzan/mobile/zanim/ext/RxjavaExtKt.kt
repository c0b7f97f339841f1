/*
 * Adds click observation for views and subscribe helpers that always supply an error callback. The
 * no-argument and consumer-only helpers print the error's stack trace, while the two-lambda
 * version hands errors to the caller. Each returns the Disposable so callers can cancel.
 */
package com.youzan.mobile.zanim.ext

import android.annotation.SuppressLint
import android.view.View
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Observable

@SuppressLint("CheckResult")
fun View.rxClicks(): Observable<Any> {
    return ViewClickObservable(this)
}

fun <T> Observable<T>.subscribeSafely(): Disposable {
    // Supplying an error callback keeps RxJava from routing the error to its global handler, which
    // crashes the app by default.
    return subscribe({}, { e ->
        e.printStackTrace()
    })
}

/**
 * The same for a single-response call: the result is dropped and an error is only printed.
 */
fun <T> io.reactivex.Single<T>.subscribeSafely(): Disposable {
    return subscribe({}, { e ->
        e.printStackTrace()
    })
}

fun <T> Observable<T>.subscribeSafely(consumer: (T) -> Unit) : Disposable {
    // The lambdas are wrapped in explicit Consumer objects, one for items and one for errors.
    return subscribe(object : Consumer<T>{
        override fun accept(t: T) {
            consumer.invoke(t)
        }
    }, object : Consumer<Throwable>{
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    })
}

fun <T> Observable<T>.subscribeSafely(consumer: (T) -> Unit, error: (Throwable) -> Unit) : Disposable {
    return subscribe(object : Consumer<T>{
        override fun accept(t: T) {
            consumer.invoke(t)
        }
    }, object : Consumer<Throwable>{
        override fun accept(t: Throwable) {
            error.invoke(t)
        }
    })
}
