/*
 * Loads notification lists and runs a weekly notification-settings check for a screen, and hands
 * each result out through LiveData. Each call goes through BaseVm's execute with a loading config
 * and an observe callback that stores the result. isLoaded starts false and becomes true once the
 * first list arrives. After that, list requests use DefaultEmpty.INSTANCE instead of DefaultNone.
 */
package com.zendador.max.msg.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zendador.max.common.ui.v2.BaseVm
import com.zendador.remote.response.NodeRsp
import com.youzan.mobile.zanim.frontend.NoticeCheckService
import unnamed.CacheManager
import unnamed.DefaultEmpty
import unnamed.DefaultNone
import unnamed.LoadState
import unnamed.LoadingIndicator
import unnamed.MsgApi
import unnamed.ServiceCreator as ServiceLazy
import com.youzan.mobile.zanim.SingleLiveEvent

class MsgViewModel2 : BaseVm() {

    companion object {
    }

    private val api: Lazy<MsgApi> = ServiceLazy(MsgApi::class.java, "https://gw.example")
    /**
     * Receives each notification list from request through postValue, which LiveData accepts from
     * any thread.
     */
    private val events: SingleLiveEvent<Any> = SingleLiveEvent()
    private val resultLiveData: MutableLiveData<Any> = MutableLiveData()
    private val hasUnreadLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private var isLoaded = false

    fun getEvents() = events

    fun getApi() = api.value

    // Counts the notification settings that are switched off
    fun getProblemNumber(context: Context) {
        val timeCache = CacheManager.instance.cache.getLong("Time", 0)
        // Runs only when at least 604,800,000 ms, or seven days, have passed since the stored
        // time. A missing key reads as 0, so the first call always runs.
        if (System.currentTimeMillis() - timeCache >= 7 * 24 * 60 * 60 * 1000) {
            // Stores the current time, so the next check waits a week.
            CacheManager.instance.cache.putLong("Time", System.currentTimeMillis())
            // The count is wrapped in a NodeRsp with code 0 so that it passes through execute like
            // a network reply.
            this.execute(config = DefaultEmpty.INSTANCE, request = {
                    var setting =
                        if (!NoticeCheckService.checkRunBackgroundEnable(context)) 1 else 0
                    if (NoticeCheckService.checkBatteryOptimizationEnable(context)) {
                        setting += 1
                    }
                    if (!NoticeCheckService.checkNewMessageNoticeEnable(context)) {
                        setting += 1
                    }
                    if (!NoticeCheckService.checkNotificationVoiceEnable(context)) {
                        setting += 1
                    }
                    NodeRsp(code = 0, msg = "", data = setting)
                }) {
                // For example, background running off plus notification sound off gives 2, so the
                // flag becomes true; a count of 0 gives false.
                it.observe { t -> hasUnreadLiveData.value = t > 0 }
            }
        }
    }

    fun setLoaded(loaded: Boolean) {
        this.isLoaded = loaded
    }

    fun getHasUnreadLiveData(): MutableLiveData<Boolean> {
        return hasUnreadLiveData
    }

    fun getResultLiveData(): MutableLiveData<Any> {
        return resultLiveData
    }

    fun readAllUnReadNotification() {
        // Calls the read-all endpoint with argument 0 behind a loading indicator, and the raw
        // reply goes to resultLiveData.
        this.execute(config = LoadingIndicator, request = {
            getApi().readAllUnReadNotification(0)
        }) {
            it.observe { t -> resultLiveData.value = t }
        }
    }

    fun request(isShow: Boolean, isRefresh: Boolean) {
        this.execute(
            isWait = isShow,
            isShow = isRefresh,
            config = if (isLoaded) DefaultEmpty.INSTANCE else DefaultNone,
            request = { getApi().getAllTypeNotificationListWithOneMsg() }
        ) {
            it.observe { t ->
                events.postValue(t)
                setLoaded(true)
                // A page came: a refresh ends and load-more goes on.
                loadState.value = LoadState.Complete
            }
        }
    }
}
