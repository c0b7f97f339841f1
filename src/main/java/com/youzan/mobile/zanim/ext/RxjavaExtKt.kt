package com.youzan.mobile.zanim.ext

import android.annotation.SuppressLint
import android.view.View
import io.reactivex.disposables.Disposable as ax
import io.reactivex.functions.Consumer as bm
import io.reactivex.Observable as f02

@SuppressLint("CheckResult")
fun View.rxClicks(): f02<Any> {
    // Returns ViewClickObservable for this view.
    return ViewClickObservable(this)
}

fun <T> f02<T>.subscribeSafely(): ax {
    // Errors are only printed, so a failure ends the stream without reaching the caller.
    return subscribe({}, { e ->
        e.printStackTrace()
    })
}

/**
 * The same for a single-response call: the result is dropped and an error is only printed.
 */
fun <T> io.reactivex.Single<T>.subscribeSafely(): ax {
    return subscribe({}, { e ->
        e.printStackTrace()
    })
}

fun <T> f02<T>.subscribeSafely(consumer: (T) -> Unit) : ax {
    return subscribe(object : bm<T>{
        override fun accept(t: T) {
            consumer.invoke(t)
        }
    }, object : bm<Throwable>{
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    })
}

fun <T> f02<T>.subscribeSafely(consumer: (T) -> Unit, error: (Throwable) -> Unit) : ax {
    // Values go to consumer and errors to error.
    return subscribe(object : bm<T>{
        override fun accept(t: T) {
            consumer.invoke(t)
        }
    }, object : bm<Throwable>{
        // The caller's error handler replaces stack-trace printing.
        override fun accept(t: Throwable) {
            error.invoke(t)
        }
    })
}
