package com.youzan.mobile.zanim.api

import java.util.concurrent.TimeUnit

import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Applies a timeout to a request stream and subscribes upstream on a fixed scheduler.
 */
internal class TimeoutTransformer<T>(private val time: Long, private val timeUnit: TimeUnit, private val timeoutMessage: String) : ObservableTransformer<T, T> {
    /**
     * When the timeout expires, the stream switches to a source that signals an error carrying
     * the timeout message.
     */
    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream
            .subscribeOn(Schedulers.io())
            .timeout(time, timeUnit, Observable.error<T>(java.util.concurrent.TimeoutException(timeoutMessage)))
}
