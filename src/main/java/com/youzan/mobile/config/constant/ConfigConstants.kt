/*
 * Shared constants for the config center: database keys for data and version, the SSO base URL,
 * request field names, a log tag and platform identifiers. The nested objects group event names
 * for Sky and Track.
 */
package com.youzan.mobile.config.constant

class ConfigConstants {
    companion object {
        val DB_KEY_CONFIG_DATA = "ebiz_config_center_data"
        val DB_KEY_CONFIG_VERSION = "ebiz_config_center_version"

        val SSO_URL = "https://uic.accounts.example/sso/"
        val MOBILE_KEY = "uuid"
        val EXTRAS_KEY = "extras"
        val TAG = "ConfigCenter"

        val OS = "Android"
        val SDK_VERSION = "1.8.4"
    }


    object Sky {
        val BIZ = "config-center"
        /**
         * This has the same string value as Track.ID_CONFIG_CENTER_SAVE_FAILURE.
         */
        val SIGN_CONFIG_CENTER_SAVE_FAILURE = "config_center_save_failure"
        val SKY_LOG_TYPE = "config-center"
    }

    object Track {
        val ID_CONFIG_CENTER_SAVE = "config_center_save"
        val ID_CONFIG_CENTER_SAVE_FAILURE = "config_center_save_failure"

    }
}
