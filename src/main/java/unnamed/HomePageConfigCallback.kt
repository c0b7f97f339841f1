/*
 * Stores the tabs of a successful home page response as JSON together with the current app
 * version, the pair that getCachedBottomTabConfig checks. Nothing is stored when data or its tab
 * config is null.
 */
package unnamed

import com.zendador.max.homepage.tab.vo.HomePageConfigDTO
import unnamed.JsonTool.toJson

class HomePageConfigCallback : ResultCallback<HomePageConfigDTO> {
    override fun onSuccess(data: HomePageConfigDTO?) {
        data?.apply {
            bottomTabConfig?.apply {
                CacheManager.instance.cache.apply {
                    putString("bottom_key", tabs.toJson());
                    putString("cache_version", AppContextHolder.INSTANCE.versionName)
                }
            }
        }

    }
}
