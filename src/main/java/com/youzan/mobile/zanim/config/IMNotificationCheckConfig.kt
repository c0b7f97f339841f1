/*
 * Supplies notification channel ids: a list to check and one main channel id.
 */
package com.youzan.mobile.zanim.config

interface IMNotificationCheckConfig {

    fun getNotificationCheckChannelIds(): List<String>

    fun getMainNotificationChannelId(): String
}
