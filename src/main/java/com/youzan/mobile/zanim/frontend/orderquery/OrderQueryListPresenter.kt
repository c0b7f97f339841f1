/*
 * Loads pages of order query results and runs an order transfer check through a remote API, doing
 * the network work on IO threads and delivering results on the main thread. The list call hands
 * its items to a callback, sends failures to errorLive and sets processingLive to false when the
 * stream ends. The transfer check returns its Observable without subscribing, so the caller starts
 * the request.
 */
package com.youzan.mobile.zanim.frontend.orderquery

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.response.BaseResponse
import com.youzan.mobile.remote.rx2.transformer.ErrorCheckerTransformer
import com.youzan.mobile.zanim.state.AdminIdStore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class OrderQueryListPresenter(application: Application) : AndroidViewModel(application) {

    /**
     * The API entry is created on first use, not when the view model is built.
     */
    private val orderQueryAPI by lazy {
        CarmenServiceFactory.createOauthEntry(OrderQueryAPI::class.java)
    }

    private val _processingLive = MutableLiveData<Boolean>()
    val processingLive: LiveData<Boolean>
    get() = _processingLive

    private val errorLoadLive = MutableLiveData<Throwable>()
    val errorLive: LiveData<Throwable>
        get() = errorLoadLive

    fun getOrderQueryList(query: String, page: Int, pageSize: Int, block: (List<OrderItem>) -> Unit) {
        orderQueryAPI.getOrderQueryList(query, page, pageSize)
            .compose(ErrorCheckerTransformer(getApplication()))
            .map {
                it.response.orderItems
            }
            .doOnTerminate {
                // doOnTerminate runs on both success and error, so processing is cleared either
                // way.
                _processingLive.postValue(false)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                // A null item list reaches the callback as an empty list.
                block.invoke(it.orEmpty())
            }, {
                errorLoadLive.postValue(it)
            })
    }

    fun transferCheck(orderNo: String): Observable<BaseResponse> {

        // Falls back to 0 when no admin id is stored or it is not a number, e.g. "abc" gives 0.
        var adminId: Long = 0
        AdminIdStore.adminId?.toLongOrNull()?.let {
            adminId = it
        }

        return orderQueryAPI.transferCheck(adminId, orderNo)
            .compose(ErrorCheckerTransformer(getApplication()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
