/*
 * Keeps a per-channel cache of online status and sends every change through a per-channel
 * BehaviorSubject that callers get from registerOnlineStatusPush. The first registration for a
 * channel starts two long-lived listeners. One refetches the status over HTTP each time the IM
 * connection reports IM_AUTH_OK. The other patches the cache from online-status-changed notices on
 * the push stream. setOnlineStatus, setWebOffline and syncOnlineStatus write the same two maps and
 * then emit, and reads fall back to an all-false default.
 */
package com.youzan.mobile.zanim.state

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.State
import com.youzan.mobile.zanim.ZanIM
import com.youzan.mobile.zanim.api.IMSocketApi
import com.youzan.mobile.zanim.frontend.msglist.online.MobileOnlineStatus
import com.youzan.mobile.zanim.frontend.msglist.online.OnlineStatus
import com.youzan.mobile.zanim.frontend.msglist.tab.OnlineStatusApi
import com.youzan.mobile.zanim.internal.RemoteProtocol
import com.youzan.mobile.zanim.model.Message
import com.youzan.mobile.zanim.model.notice.Notice
import com.youzan.mobile.zanim.model.notice.OnlineStatusChangedNotice
import com.youzan.mobile.zanim.util.NetworkUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Hashtable
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
object OnlineStatusService {
    /**
     * fetch online status by carmen service
     */
    private val onlineStatusApi: OnlineStatusApi by lazy {
        CarmenServiceFactory.createOauthEntry(OnlineStatusApi::class.java)
    }

    /**
     * Holds one subject per channel, created only by registerOnlineStatusPush; writers call onNext
     * only when an entry exists, so unregistered channels update the cache silently.
     */
    private val onlineStatusObservableMap = Hashtable<String, BehaviorSubject<OnlineStatus>>()
    private val onlineStatusMap = Hashtable<String, OnlineStatus>()

    private val DEFAULT_STATUS = OnlineStatus(false, false, false, false)

    /**
     * Shared by every fetchOnlineStatus call, whatever the channel; it is set to 0 on subscribe
     * and on each event.
     */
    private var fetchOnlineStatusRetryTimes = 0

    /**
     * Delay before each retry of a failed status fetch.
     */
    private var FETCH_ONLINE_STATUS_TIMEOUT_SECONDS: Long = 5

    /**
     * 拉取状态失败时，最大重试次数
     */
    private var FETCH_ONLINE_STATUS_TIMEOUT_MAX_RETRY_TIMES:Long = 20

    private val api: ZanIM
        get() = Factory.get().getAPI()

    private val socketApi: IMSocketApi
        get() = Factory.get().socketApi

    private val gson: Gson = Factory.get().gson

    /**
     * A failed fetch is logged and turned into an empty stream, so it does not end the connect
     * subscription and the next IM_AUTH_OK triggers a fresh fetch.
     */
    private fun subscribeOnlineObservers(channel: String) {
        api.connectObservable()
                .observeOn(Schedulers.single())
                .filter { it == State.IM_AUTH_OK }
                .flatMap { fetchOnlineStatus(channel).doOnError { it.printStackTrace() }.onErrorResumeNext(Observable.empty<OnlineStatus>()) }
                .subscribe(
                        {
                            onlineStatusMap[channel] = it
                            onlineStatusObservableMap[channel]?.onNext(it)
                        },
                        {
                            it.printStackTrace()
                        }
                )

        // Each reqType 11 push is decoded in two steps: body into Message, then, for "notice"
        // messages only, content into Notice. retry() resubscribes after any error, such as
        // unparsable JSON, so the listener keeps running.
        api.pushObservable()
                .observeOn(Schedulers.single())
                .filter { request ->
                    request.reqType == 11
                }
                .map {
                    gson.fromJson(it.body, Message::class.java)
                }
                .filter { message ->
                    "notice" == message.messageType
                }
                .map {
                    gson.fromJson(it.content, Notice::class.java)
                }
                .filter { notice ->
                    RemoteProtocol.NOTICE_TYPE_ONLINE_STATUS_CHANGED == notice.noticeType
                }
                .doOnError{
                    "Error Occur in ${OnlineStatusService.javaClass.simpleName}"
                }
                .retry()
                .subscribe(
                        {
                                // Only webOnline, busy and mobileOnline come from the notice; any
                                // other fields of the cached status are kept, and a missing entry
                                // starts from DEFAULT_STATUS.
                                onlineStatusMap[channel] = (onlineStatusMap[channel] ?: DEFAULT_STATUS).copy(webOnline = (it as OnlineStatusChangedNotice).webOnline,
                                busy = it.busy,
                                mobileOnline = it.mobileOnline)

                                onlineStatusObservableMap[channel]?.onNext(onlineStatusMap[channel]!!)
                        },
                        {
                            it.printStackTrace()
                        }
                )
    }



    /**
     * Each failure is answered with a timer of FETCH_ONLINE_STATUS_TIMEOUT_SECONDS, after which
     * retryWhen resubscribes upstream. The counter advances only while the network is available,
     * so offline failures keep retrying. Once the counter reaches
     * FETCH_ONLINE_STATUS_TIMEOUT_MAX_RETRY_TIMES, the "try max times" error ends the stream.
     */
    fun fetchOnlineStatus(channel: String): Observable<OnlineStatus> {
        return onlineStatusApi.fetchIMSettings()
                .doOnSubscribe { fetchOnlineStatusRetryTimes = 0 }
                .compose(RemoteTransformer(Factory.get().applicationContext))
                .retryWhen { f: Observable<Throwable> ->
                    f.flatMap{
                        if(fetchOnlineStatusRetryTimes >= FETCH_ONLINE_STATUS_TIMEOUT_MAX_RETRY_TIMES) {
                            Observable.error<Long>(Throwable("try max times"))
                        }else {
                            if(NetworkUtil.isNetWorkAvailable(Factory.get().applicationContext)){
                                fetchOnlineStatusRetryTimes++
                            }
                            Observable.timer(FETCH_ONLINE_STATUS_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        }
                    }
                }
                .doOnEach { fetchOnlineStatusRetryTimes = 0 }
                .map {
                    // Unwraps the status from the response envelope; the result is then delivered
                    // on the main thread.
                    it.data
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getOnlineStatus(channel: String): OnlineStatus {
        // Storing the default means later merges and isWebOnline see an entry for this channel.
        val status = onlineStatusMap[channel] ?: DEFAULT_STATUS
        onlineStatusMap[channel]  = status
        return status
    }

    fun isWebOnline(channel: String): Boolean {
        // Unlike getOnlineStatus, this read does not insert a default for an unknown channel.
        return onlineStatusMap[channel]?.webOnline ?: false
    }

    fun registerOnlineStatusPush(channel: String): Observable<OnlineStatus> {
        // Later calls reuse the subject. A new subscriber immediately receives the latest emitted
        // status, or nothing if none has been emitted yet.
        var observable = onlineStatusObservableMap[channel]

        if (observable == null) {
            observable = BehaviorSubject.create()
            onlineStatusObservableMap[channel] = observable
            subscribeOnlineObservers(channel)
        }
        return observable.observeOn(AndroidSchedulers.mainThread())
    }

    @Synchronized
    fun setOnlineStatus(channel: String, onlineStatus: MobileOnlineStatus): Observable<Boolean> {
        // After the socket call succeeds, the status is refetched rather than assumed, so the
        // cache holds what the server reports. The result is true only after that fetch is stored
        // and emitted.
        return socketApi.setOnlineStatus(channel, onlineStatus.state)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { fetchOnlineStatus(channel) }
                .map {
                    onlineStatusMap[channel] = it
                    onlineStatusObservableMap[channel]?.onNext(it)
                    true
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    @Synchronized
    fun setWebOffline(channel: String): Observable<Boolean>{
        return socketApi.setWebOffline(channel)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Both online flags are cleared locally without a refetch; busy and any other
                    // fields are kept.
                    onlineStatusMap[channel] = (onlineStatusMap[channel] ?: DEFAULT_STATUS).copy(webOnline = false, mobileOnline = false)
                    onlineStatusObservableMap[channel]?.onNext(onlineStatusMap[channel]!!)
                    true
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun syncOnlineStatus(channel: String) {
        // Fire-and-forget: errors reach the empty onError handler and are dropped, and there is no
        // return value to signal them.
        fetchOnlineStatus(channel)
                .map {
                    onlineStatusMap[channel] = it
                    onlineStatusObservableMap[channel]?.onNext(it)
                }
                .subscribe({},{})
    }
}
