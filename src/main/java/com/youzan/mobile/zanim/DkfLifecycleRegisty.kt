/*
 * Keeps a list of ids fetched from the unread white-list service and refreshes it whenever the IM
 * resumes or the shop is switched. The other lifecycle events do nothing. Readers get a copy of
 * the list through unreadDisabledList.
 */
package com.youzan.mobile.zanim

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.SchedulerTransformer
import com.youzan.mobile.remote.response.CarmenListResponse
import com.youzan.mobile.zanim.remote.UnreadWhiteListService
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 维护DKF 黑名单
 */
object DkfLifecycleRegisty : IMLifecycle {

    private val unreadWhiteList = CopyOnWriteArrayList<Long>()

    @SuppressLint("CheckResult")
    fun fetchUnreadWhiteList() {
        // A null response throws before the list is touched, so the old list is kept.
        CarmenServiceFactory.createOauthEntry(UnreadWhiteListService::class.java)
            .fetchUnreadWhiteList()
            .compose(SchedulerTransformer())
            .subscribe({ listResponse: CarmenListResponse<Long>? ->
                if (listResponse == null) throw RuntimeException("network error")
                // Between clear and addAll, a reader can see an empty list.
                unreadWhiteList.clear()
                unreadWhiteList.addAll(listResponse.response)
            })
            { throwable: Throwable -> throwable.printStackTrace() }
    }

    @VisibleForTesting
    override fun onIMCreate() {
    }

    @VisibleForTesting
    override fun onIMResume() {
        fetchUnreadWhiteList()
    }

    @VisibleForTesting
    override fun onIMStop() {
    }

    @VisibleForTesting
    override fun onIMLogout() {
    }

    override fun onIMSwitchShop() {
        fetchUnreadWhiteList()
    }

    fun unreadDisabledList(): List<Long> {
        return unreadWhiteList.toList()
    }
}
