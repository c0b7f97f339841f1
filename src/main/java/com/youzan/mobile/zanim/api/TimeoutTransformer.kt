package com.youzan.mobile.zanim.api

import java.util.concurrent.TimeUnit

import io.reactivex.ObservableTransformer as c52
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable as f02
import io.reactivex.ObservableSource as g42

/**
 * Applies a timeout to a request stream and subscribes upstream on a fixed scheduler.
 */
internal class TimeoutTransformer<T>(private val time: Long, private val timeUnit: TimeUnit, private val timeoutMessage: String) : c52<T, T> {
    /**
     * When the timeout expires, the stream switches to a source that signals an error carrying
     * the timeout message.
     */
    override fun apply(upstream: f02<T>): g42<T> = upstream
            .subscribeOn(Schedulers.io())
            .timeout(time, timeUnit, f02.error<T>(java.util.concurrent.TimeoutException(timeoutMessage)))
}
