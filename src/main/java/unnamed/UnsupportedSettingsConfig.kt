package unnamed

import com.youzan.mobile.zanim.config.IMSettingPageConfig

/**
 * Passed as the settings page config in IMManager.startUp.
 */
class UnsupportedSettingsConfig : IMSettingPageConfig {
    // ids of the setting items hidden on the IM settings page
    override fun getUnSupportSettings(): List<Int> {
        return listOf(3, 4, 5, 7, 6)
    }
}
