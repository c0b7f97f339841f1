/*
 * Wraps an action's observable so that onStartAction fires on subscribe and onEndAction fires once
 * the stream completes, errors or is disposed, letting the UI bracket the request.
 */
package com.youzan.mobile.account.behavior

import com.youzan.mobile.account.utils.ZanLog
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class BehaviorActionTransformer<T>(private val callback: BehaviorCallback<T>) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.doOnSubscribe {
            ZanLog.logI("BehaviorActionTransformer -> onStartAction")
            callback.onStartAction()
        }
            .doFinally {
                ZanLog.logI("BehaviorActionTransformer -> onEndAction")
                callback.onEndAction()
            }
    }
}
