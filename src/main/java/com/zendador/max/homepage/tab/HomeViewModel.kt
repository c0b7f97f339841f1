package com.zendador.max.homepage.tab

import androidx.lifecycle.LiveData
import com.zendador.max.common.viewmodel.GuangBaseViewModel
import com.zendador.max.homepage.tab.vo.BottomTabConfigDTO
import unnamed.Analytics
import unnamed.AppContextHolder
import unnamed.CacheManager
import unnamed.CodedException
import unnamed.HomeDataSource
import unnamed.ResultCallback

/**
 * The home screen's data: the bottom tab config and the unread notification count of the message
 * tab.
 */
class HomeViewModel : GuangBaseViewModel() {
    private val dataSource = HomeDataSource(this)

    /** The tabs to show; the cached (or built-in) config first. */
    val tabConfig: LiveData<BottomTabConfigDTO> = dataSource.bottomTabLiveData

    /** Drops a tab config that another app version cached, as it is never shown. */
    fun clearCache() {
        val cache = CacheManager.instance.cache
        if (cache.getString("cache_version") != AppContextHolder.INSTANCE.versionName) {
            cache.remove("bottom_key")
            cache.remove("cache_version")
        }
    }

    fun refreshTabs() {
        dataSource.getAppConfig()
    }

    /** Fetches the unread notification count into the message badge, then calls onDone. */
    fun fetchMsgCount(onDone: () -> Unit) {
        dataSource.getNotificationUnreadCount(object : ResultCallback<Int?> {
            override fun onSuccess(data: Int?) {
                Analytics.instance.notificationUnread = data ?: 0
                onDone()
            }

            override fun onError(exception: CodedException) {
                onDone()
            }
        })
    }

    /** Marks the notification read on the server, then calls onDone. */
    fun markRead(messageId: Long, onDone: () -> Unit) {
        dataSource.readMessageByMessageId(messageId, object : ResultCallback<Int?> {
            override fun onSuccess(data: Int?) {
                onDone()
            }
        })
    }
}
