/*
 * RxJava 1 transformer that runs a Retrofit SSOResponse call on the io scheduler, delivers results
 * on the Android main thread and unwraps each response to its data through ResponseUnwrapper.
 */
package com.youzan.mobile.account.remote.services

import android.content.Context

import com.youzan.mobile.account.uic.SSOResponse

import retrofit2.Response

import rx.android.schedulers.AndroidSchedulers
import rx.Observable
import rx.schedulers.Schedulers

class UICTransformer<T>(context: Context) : Observable.Transformer<Response<SSOResponse<T>>, T>  {

    /**
     * The map comes after observeOn, so ResponseUnwrapper runs on the main thread and its
     * exceptions reach onError there; a null upstream makes the !! throw NullPointerException.
     */
    override fun call(upstream: Observable<Response<SSOResponse<T>>>?): Observable<T> {
        return upstream?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.map(ResponseUnwrapper<T>())!!
    }
}
