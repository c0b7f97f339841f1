/*
 * View model that fetches and updates an order's remark through CheckOrderAPI and reports back
 * through three LiveData streams: a busy flag, the last error and the loaded remark. Both calls
 * pass AdminIdStore.kdtId, run through ErrorCheckerTransformer and subscribe on the io scheduler.
 * Each sets the busy flag true on subscribe and false on terminate, and posts any failure to the
 * error stream.
 */
package com.youzan.mobile.zanim.frontend.conversation

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.ErrorCheckerTransformer
import com.youzan.mobile.zanim.frontend.conversation.remote.CheckOrderAPI
import com.youzan.mobile.zanim.state.AdminIdStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Disposables returned by subscribe are not kept, which is the lint check this annotation
 * silences.
 */
@SuppressLint("CheckResult")
class OrderRemarkPresenter(app: Application) : AndroidViewModel(app) {

    /**
     * postValue is used because in getOrderRemark the subscribe and terminate hooks and the result
     * callbacks run on the io thread.
     */
    private val processingLive = MutableLiveData<Boolean>()
    fun getProcessingLive() : LiveData<Boolean> {
        return processingLive
    }

    private val errorLoadLive = MutableLiveData<Throwable>()
    fun getErrorLive() : LiveData<Throwable> { return errorLoadLive }

    private val remarkLive = MutableLiveData<String>()
    fun getRemarkLive() : LiveData<String> { return remarkLive }

    private val checkOrderAPI = CarmenServiceFactory.createOauthEntry(CheckOrderAPI::class.java)

    fun getOrderRemark(orderNumber: String) {
        checkOrderAPI.getOrderRemark(orderNumber, AdminIdStore.kdtId)
        .compose(ErrorCheckerTransformer(getApplication()))
        .doOnSubscribe {
            processingLive.postValue(true)
        }
        .doOnTerminate {
            processingLive.postValue(false)
        }
        .subscribeOn(Schedulers.io())
        .subscribe({
            // The response field is cast to String; the activity then appends its orderInfo to it.
            remarkLive.postValue(it.response as String)
        }, {
            errorLoadLive.postValue(it)
        })
    }

    fun updateOrderRemark(orderNumber: String, remark: String, conversationId: String, doNext: () -> Unit) {
        checkOrderAPI.updateOrderRemark(orderNumber, remark, conversationId, AdminIdStore.kdtId)
        .compose(ErrorCheckerTransformer(getApplication()))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe {
            processingLive.postValue(true)
        }
        .doOnTerminate {
            processingLive.postValue(false)
        }
        .subscribe({
            doNext()
        }, {
            errorLoadLive.postValue(it)
        })
    }
}
