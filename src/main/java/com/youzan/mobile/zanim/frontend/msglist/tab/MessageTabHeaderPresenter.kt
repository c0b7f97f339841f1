/*
 * Tracks reception counts and online status for one channel and exposes them to the view as
 * LiveData. Three streams are subscribed at construction: online-status pushes from
 * OnlineStatusService, notice pushes from the api that trigger a refresh of reception counts, and
 * connection states that may post a server-invalid message. onCleared disposes all three.
 * Reception counts are cached in receptionStatus and reposted when fetchReceptionStatus or
 * setMaxReception succeeds, while the other methods pass status changes on to OnlineStatusService
 * or socketApi. viewModelFactory is how the channel reaches the constructor.
 */
package com.youzan.mobile.zanim.frontend.msglist.tab

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.google.gson.reflect.TypeToken
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.State
import com.youzan.mobile.zanim.frontend.msglist.online.MobileOnlineStatus
import com.youzan.mobile.zanim.frontend.msglist.reception.ReceptionStatus
import com.youzan.mobile.zanim.internal.RemoteProtocol
import com.youzan.mobile.zanim.model.Message
import com.youzan.mobile.zanim.model.notice.Notice
import com.youzan.mobile.zanim.state.OnlineStatusService
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
class MessageTabHeaderPresenter(app: Application, private val channel: String) : AndroidViewModel(app) {
    private val api = Factory.get().api

    private val socketApi = Factory.get().socketApi

    private val gson = Factory.get().gson

    private val receptionStatusLive = MutableLiveData<ReceptionStatus>()

    private val offlineDialogLive = MutableLiveData<Any?>()

    private val err = MutableLiveData<Throwable>()

    private val setOnlineSuccessLive = MutableLiveData<Int>()

    private val serverInvalidLive = MutableLiveData<String>()

    private val onlineStatusLive = MutableLiveData<MobileOnlineStatus>()

    /**
     * Each push is converted with mobileOnlineStatus and posted; errors are ignored.
     */
    private val onlineStatusSubscriber = OnlineStatusService.registerOnlineStatusPush(channel)
            .subscribe(
                    { onlineStatusLive.postValue(it.mobileOnlineStatus()) },
                    {})

    /**
     * Only pushes with a non-empty body and reqType 11 pass. The body is parsed as a Message, only
     * "notice" messages go on, their content is parsed as a Notice, and only the three listed
     * notice types reach updateReception. retry resubscribes after any error, such as a parse
     * failure, so the stream keeps running.
     */
    private val pushDispose = api.pushObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .filter { !TextUtils.isEmpty(it.body) }
            .filter { it.reqType == 11 }
            .map { gson.fromJson<Message>(it.body, object : TypeToken<Message>() {}.type) }
            .filter { it.messageType == "notice" }
            .map { gson.fromJson<Notice>(it.content, object : TypeToken<Notice>() {}.type) }
            .filter {
                it.noticeType == RemoteProtocol.NOTICE_TYPE_MAX_RECEIVED_CHANGED
                        || it.noticeType == RemoteProtocol.NOTICE_TYPE_REDUCE_WAITING
                        || it.noticeType == RemoteProtocol.NOTICE_TYPE_ADD_WAITING
            }
            .doOnError { "Error Occur in ${this.javaClass.simpleName}" }
            .retry()
            .subscribe({ updateReception(it) }, {})

    /**
     * Only server-invalid and auth-failed states pass. Auth failure maps to a fixed message and
     * server-invalid to an empty string, which the subscriber drops, so only auth failures reach
     * serverInvalidLive.
     */
    private val connectDisposable = api.connectObservable()
            .filter { it == State.IM_SERVER_INVALID || it == State.IM_AUTH_FAILED }
            .map {
                if (it == State.IM_AUTH_FAILED)
                    "鉴权失败"
                else
                    ""
            }

            .subscribe(
                    {
                        if (!TextUtils.isEmpty(it))
                            serverInvalidLive.postValue(it)
                    }, {})


    /**
     * Last fetched counts; setMaxReception changes only its max in place and reposts the same
     * object.
     */
    private var receptionStatus = ReceptionStatus(0, 0, 0)

    init {
        // Gives observers zero counts before the first fetch completes.
        receptionStatusLive.postValue(ReceptionStatus(0, 0, 0))
    }

    /**
     * The notice itself is not read; any matching notice just triggers a full fetch.
     */
    private fun updateReception(notice: Notice) {
        fetchReceptionStatus()
    }

    /**
     * After the current status is fetched, it acts only when the new status is HOLD. If the web
     * client is online, it posts null to ask the view for the offline dialog. Otherwise it applies
     * the change through setOnlineStatus. Any other new status does nothing.
     */
    fun checkWebOnlineStatus(oldStatus: MobileOnlineStatus, newStatus: MobileOnlineStatus) {
        OnlineStatusService.fetchOnlineStatus(channel).subscribe({
            if (newStatus == MobileOnlineStatus.HOLD) {
                if (OnlineStatusService.isWebOnline(channel))
                    offlineDialogLive.postValue(null)
                else
                    setOnlineStatus(oldStatus, newStatus)
            }
        }, {
            it.printStackTrace()
        })
    }

    fun err(): LiveData<Throwable> = err

    fun fetchReceptionStatus() {
        socketApi.receptionStatus(channel).subscribe(
                {
                    // The second count adds inactive sessions to receptions, so receptionNumber 3
                    // and inactiveNum 2 give 5.
                    receptionStatus = ReceptionStatus(
                            it.maxNumber,
                            it.receptionNumber + it.inactiveNum,
                            it.waitingNumber
                    ).apply {
                        receptionStatusLive.postValue(this)
                    }

                },
                {}

        )
    }

    /**
     * Stops the three construction-time streams from posting to this model once it is cleared.
     */
    public override fun onCleared() {
        onlineStatusSubscriber.dispose()
        pushDispose.dispose()
        connectDisposable.dispose()
        super.onCleared()
    }

    fun onlineStatusLive() = onlineStatusLive

    fun receptionStatus(): MutableLiveData<ReceptionStatus> = receptionStatusLive

    fun setAutoReception() = socketApi.setAutoReception(channel).subscribe(
            { },
            { }
    )

    /**
     * showLoading runs on subscribe and dismissLoading on success or error. On success only max
     * changes in the cached counts before they are reposted; errors go to err.
     */
    fun setMaxReception(max: Int, showLoading: () -> Unit, dismissLoading: () -> Unit) {
        socketApi.setMaxReception(channel, max)
                .doOnSubscribe { showLoading() }
                .doOnTerminate { dismissLoading() }
                .observeOn(Schedulers.io())
                .subscribe(
                        {
                            receptionStatus.max = max
                            receptionStatusLive.postValue(receptionStatus)
                        },
                        {
                            err.postValue(it)
                        }
                )
    }

    fun setOnlineStatus(oldStatus: MobileOnlineStatus, newStatus: MobileOnlineStatus) {
        OnlineStatusService.setOnlineStatus(channel, newStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { },
                        { it.printStackTrace() })
    }

    fun setWebOffline(status: MobileOnlineStatus) {
        OnlineStatusService.setWebOffline(channel)
                .subscribe(
                        {},
                        {}
                )
    }

    fun whenServerInvalid(): MutableLiveData<String> {
        return serverInvalidLive
    }

    fun whenSetOnlineSuccess(): MutableLiveData<Int> {
        return setOnlineSuccessLive
    }

    fun whenShowOfflineDialog(): MutableLiveData<Any?> {
        return offlineDialogLive
    }

    companion object {
        @SuppressWarnings("unchecked")
        fun viewModelFactory(app: Application, channel: String): ViewModelProviders.DefaultFactory {
            return object : ViewModelProviders.DefaultFactory(app) {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Builds this class with the captured app and channel; any other class falls
                    // back to the default factory.
                    if (MessageTabHeaderPresenter::class.java.isAssignableFrom(modelClass)) {
                        return MessageTabHeaderPresenter(app, channel) as T
                    }
                    return super.create(modelClass)
                }
            }
        }
    }
}
