/*
 * Runtime-retained annotation whose companion holds the Int ids one to seven, one per settings
 * item.
 */
package com.youzan.mobile.zanim.config

/**
 * RUNTIME retention keeps the annotation readable through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class IMSettingItems {
    companion object {
        const val SETTING_ITEM_NEW_MESSAGE = 1
        const val SETTING_ITEM_CUSTOMER_MESSAGE = 2
        const val SETTING_ITEM_NOTIFICATION_MESSAGE = 3
        const val SETTING_ITEM_AUTO_RECEPTION_NUM = 4
        const val SETTING_ITEM_WECHAT = 5
        const val SETTING_ITEM_AUTO_REPLY = 6
        const val SETTING_ITEM_AUDIO_BOX = 7
    }
}
