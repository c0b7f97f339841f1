/*
 * Converts Observable, Single and Completable between RxJava 1 and RxJava 2 in both directions by
 * delegating to RxJavaInterop.
 */
package com.youzan.mobile.remote

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy

fun <T> rx.Observable<T>.toRx2(): io.reactivex.Observable<T> = RxJavaInterop.toV2Observable(this)

/**
 * BUFFER queues every item that a slow RxJava 1 subscriber has not yet requested instead of
 * dropping it.
 */
fun <T> io.reactivex.Observable<T>.toRx1(): rx.Observable<T> = RxJavaInterop.toV1Observable(this, BackpressureStrategy.BUFFER)

fun <T> io.reactivex.Single<T>.toRx1(): rx.Single<T> = RxJavaInterop.toV1Single(this)

fun <T> rx.Single<T>.toRx2(): io.reactivex.Single<T> = RxJavaInterop.toV2Single(this)

fun io.reactivex.Completable.toRx1(): rx.Completable = RxJavaInterop.toV1Completable(this)

fun rx.Completable.toRx2(): io.reactivex.Completable = RxJavaInterop.toV2Completable(this)
