/*
 * Supplies home-screen data. The bottom tab configuration is served into LiveData from a
 * version-checked cache or a built-in default, while a network request refreshes that cache. The
 * other calls forward service requests through execute without a loading indicator.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import com.zendador.max.homepage.tab.vo.BottomTabConfigDTO
import com.zendador.max.homepage.tab.vo.BottomTabDTO
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class HomeDataSource(host: ApiContext?) :
    BasicDataResource<HomeApiService>(host, HomeApiService::class.java) {
    val bottomTabLiveData = MediatorLiveData<BottomTabConfigDTO>();
    fun getAppConfig() {
        this.lifecycleSupportedScope.launch(SharedInstances.secondValue) {
            val config = getCachedBottomTabConfig()
            bottomTabLiveData.postValue(config);
            // Both icon sets are preloaded at original size, since Int.MIN_VALUE is Glide's
            // original-size marker, so switching tabs needs no download; a null tab list skips
            // this.
            config.tabs?.forEach {
                Glide.with(AppContextHolder.getContext()).load(it.selectIconUrl).preload(Int.MIN_VALUE, Int.MIN_VALUE);
                Glide.with(AppContextHolder.getContext()).load(it.unSelectIconUrl).preload(Int.MIN_VALUE, Int.MIN_VALUE);
            }
        }
        // Runs alongside the cache read. The response only rewrites the cache through
        // HomePageConfigCallback, so the LiveData shows it on the next getAppConfig call, not now.
        execute(showLoading = false, callBack = HomePageConfigCallback()) {
            // The continuation is handed to the service method directly, which either returns the
            // response or suspends until it arrives.
            suspendCoroutineUninterceptedOrReturn { data.getHomePageConfig(it) }
        }
    }

    companion object {
        /**
         * Reads the keys written by HomePageConfigCallback. For example, after an app update the
         * stored version differs from versionName, so the five built-in tabs are parsed instead.
         */
        fun getCachedBottomTabConfig(): BottomTabConfigDTO {
            val cache = CacheManager.instance.cache
            val bottomTabSting: String? = cache.getString("bottom_key")
            val appVersion = cache.getString("cache_version")
            // Fall back to the built-in tabs when nothing is cached for this app version
            val bottomTab = if (bottomTabSting.isNullOrEmpty()
                || appVersion != AppContextHolder.INSTANCE.versionName) {
                "[\n  {\n    \"selectIconUrl\": \"https://cdn.storefront.example/max/home_bottom_1.webp\",\n    \"unSelectIconUrl\": \"https://cdn.storefront.example/max/home_bottom_un_1.webp\",\n    \"title\": \"\u9009\u8d27\",\n    \"style\": 0,\n    \"index\": 7\n  },\n  {\n    \"selectIconUrl\": 'https://cdn.storefront.example/shopapp/max/20220906/icon_college.png',\n    \"unSelectIconUrl\": 'https://cdn.storefront.example/shopapp/max/20220906/icon_college_unselect.png',\n    \"title\": \"\u6210\u957f\",\n    \"style\": 0,\n    \"index\": 6\n  },\n  {\n    \"selectIconUrl\": \"https://cdn.storefront.example/max/home_bottom_2.webp\",\n    \"unSelectIconUrl\": \"https://cdn.storefront.example/max/home_bottom_un_2.webp\",\n    \"title\": \"\u5c0f\u5e97\",\n    \"style\": 0,\n    \"index\": 3\n  },\n  {\n    \"selectIconUrl\": \"https://cdn.storefront.example/max/home_bottom_3.webp\",\n    \"unSelectIconUrl\": \"https://cdn.storefront.example/max/home_bottom_un_3.webp\",\n    \"title\": \"\u6d88\u606f\",\n    \"style\": 0,\n    \"index\": 4\n  },\n  {\n    \"selectIconUrl\": \"https://cdn.storefront.example/max/home_bottom_4.webp\",\n    \"unSelectIconUrl\": \"https://cdn.storefront.example/max/home_bottom_un_4.webp\",\n    \"title\": \"\u8bbe\u7f6e\",\n    \"style\": 0,\n    \"index\": 5\n  }\n]"
            } else {
                bottomTabSting
            }
            val bottomTabs = JsonTool.fromJson(bottomTab, Array<BottomTabDTO>::class.java)
            return BottomTabConfigDTO(bottomTabs?.toList())
        }
    }

    fun getNotificationUnreadCount(callback: ResultCallback<Int?>) {
        // interceptError is false here, so failures reach the callback without a message and the
        // host's common-error handling is skipped.
        execute(showLoading = false, callBack = callback, false) {
            suspendCoroutineUninterceptedOrReturn { data.getUnreadNotificationCount(it) }
        }
    }

    fun getWechatWindowState(callback: ResultCallback<Int?>) {
        execute(showLoading = false, callBack = callback, false) {
            suspendCoroutineUninterceptedOrReturn { data.getWechatWindowState(it) }
        }
    }

    fun readMessageByMessageId(messageId: Long, callback: ResultCallback<Int?>) {
        // Unlike the two calls above, this keeps interceptError on, so errors show a message and
        // common errors go to the host.
        execute(
            showLoading = false,
            callBack = callback,
        ) { suspendCoroutineUninterceptedOrReturn { data.markMessageRead(messageId, it) } };
    }

}
