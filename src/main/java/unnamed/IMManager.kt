/*
 * Starts the ZanIM SDK and its config center through the lazily created shared instance. Later
 * startUp calls return early unless force is true.
 */
package unnamed

import android.app.Application
import com.youzan.mobile.zanim.ZanIMManager
import com.youzan.mobile.zanim.config.ZanIMConfig
import com.youzan.mobile.zanim.configcenter.IMConfigCenter

/**
 * ZanIM 在这里初始化
 */
class IMManager {
    var initialized = false
    companion object{
        val instance:IMManager by lazy { IMManager() }
    }

    /**
     * IM SDK 初始化；已初始化且未强制时直接返回
     */
    public fun startUp(application: Application, force:Boolean = false) {
        if (initialized && !force) {
            return
        }
        ZanIMManager.startUp(
            application,
            ZanIMConfig.Builder(7, DefaultUserConfig(), "dkf,eventPush")
                .withConnectionConfig(ConnectionConfig())
                .withIMSettingPageConfig(UnsupportedSettingsConfig())
                .build()
        )
        IMConfigCenter.initConfigCenter(application)
        // Set only after both start-up calls return, so if either throws, the next call tries
        // again.
        initialized = true
    }
}
