package unnamed

import com.zendador.max.homepage.tab.vo.HomePageConfigDTO
import unnamed.GsonHelper.json

class HomePageConfigCallback : ResultCallback<HomePageConfigDTO> {
    /**
     * Nothing is cached when data or its bottom tab config is null; the tabs are stored with the
     * app version that wrote them.
     */
    override fun onSuccess(data: HomePageConfigDTO?) {
        data?.apply {
            bottomTabConfig?.apply {
                PrefsManager.instance.cache.apply {
                    put("bottom_key", tabs.json());
                    put("cache_version", appHolder.appVersion)
                }
            }
        }

    }
}
