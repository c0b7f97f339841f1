/*
 * Reads the app's notification settings, app-wide through NotificationManagerCompat and per
 * channel through NotificationManager, and opens the system settings screens for them. The channel
 * readers all go through getNotificationChannel, so below Android O or with a null context they
 * find no channel, and the boolean checks then answer true. The two jump methods build a settings
 * Intent for the API level and show a toast when starting it throws. logNotificationSetting writes
 * the app-wide checks and each channel's description to the push logger.
 */
package com.youzan.mobile.push.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import com.youzan.mobile.push.ZanPushLogger.INSTANCE as ZanPushLogger

object NotificationUtil {

    /**
     * Used only below API 21, where the app's details page is opened through a package URI instead
     * of the notification settings action.
     */
    private const val ACTION_APPLICATION_NOTIFICATION_SETTINGS =
        "android.settings.APPLICATION_DETAILS_SETTINGS"
    /**
     * Extras for the notification settings screen: uid and the app_package key for API 21 to 25,
     * the package name key from API 26.
     */
    private const val EXTRA_KEY_UID_ABOVE21 = "app_uid"
    private const val EXTRA_KEY_PACKAGE_NAME_ABOVE26 = "android.provider.extra.APP_PACKAGE"
    private const val EXTRA_KEY_PACKAGE_NAME_ABOVE21 = "app_package"
    /**
     * Scheme of the pre-21 URI, giving package:<packageName>.
     */
    private const val EXTRA_KEY_PACKAGE_NAME_BELOW21 = "package"
    private const val ACTION_APP_NOTIFICATION_SETTINGS =
        "android.settings.APP_NOTIFICATION_SETTINGS"

    /**
     * 是否开启了推送
     */
    @JvmStatic
    fun isNotificationEnabled(context: Context?): Boolean {
        // A null context is reported as enabled.
        context ?: return true
        val manager = NotificationManagerCompat.from(context)
        return manager.areNotificationsEnabled()
    }

    /**
     * 获取push 通知栏权限，默认只学校是否能获取，不做引导
     */
    @JvmStatic
    fun getNotificationVoiceEnable(context: Context?): Boolean {
        val manager = NotificationManagerCompat.from(context!!)
        // Below API 24 the compat manager cannot read the importance and reports
        // IMPORTANCE_UNSPECIFIED (-1000), which is taken as sound on.
        val importanceCompat = manager.importance
        ZanPushLogger.logI("notification importance: $importanceCompat")
        // API 23 以下 默认是有声音的
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && importanceCompat == -1000) {
            true
        } else {
            // Otherwise sound needs at least IMPORTANCE_DEFAULT (3); e.g. IMPORTANCE_LOW (2) gives
            // false.
            importanceCompat >= NotificationManagerCompat.IMPORTANCE_DEFAULT
        }
    }

    @JvmStatic
    fun getNotificationChannels(context: Context?): MutableList<NotificationChannel>? {
        // Channels exist only from API 26, so older versions and a null context give null, not an
        // empty list.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context == null) null
        else {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            return notificationManager.notificationChannels
        }
    }

    @JvmStatic
    fun getNotificationChannel(context: Context?, channelId: String): NotificationChannel? {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context == null) null
        else {
            val systemService =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Null when no channel with this id has been created.
            systemService.getNotificationChannel(channelId)
        }
    }

    /**
     * 获取该通道的铃声开启状态
     */
    @JvmStatic
    fun getNotificationChannelVoiceEnable(context: Context?, channelId: String): Boolean {
        // A missing channel, a null context or an API level below 26 all end here with true, since
        // the lookup then returns null.
        val channel = getNotificationChannel(context, channelId) ?: return true
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            true
        } else {
            ZanPushLogger.logI("notification channel($channelId) importance: ${channel.importance}")
            // Sound is assumed at IMPORTANCE_DEFAULT or above; a channel at IMPORTANCE_LOW counts
            // as silent.
            return channel.importance >= NotificationManager.IMPORTANCE_DEFAULT
        }
    }

    /**
     * 获取该通道的 振动状态
     */
    @JvmStatic
    fun getNotificationChannelVibrateEnabled(context: Context?, channelId: String): Boolean {
        val channel = getNotificationChannel(context, channelId) ?: return true
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            true
        } else {
            channel.shouldVibrate()
        }
    }

    /**
     * 获取渠道是否可以穿透免打扰
     */
    @JvmStatic
    fun getNotificationChannelCanBypassDnd(context: Context?, channelId: String): Boolean {
        val channel = getNotificationChannel(context, channelId) ?: return true
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            true
        } else {
            channel.canBypassDnd()
        }
    }

    /**
     *获取渠道是否可以 显示通知
     */
    @JvmStatic
    fun getNotificationChannelEnable(context: Context?, channelId: String): Boolean {
        val channel = getNotificationChannel(context, channelId) ?: return true
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            true
        } else {
            // Only a blocked channel (IMPORTANCE_NONE) counts as disabled; channels at
            // IMPORTANCE_MIN or LOW still count as shown.
            channel.importance != NotificationManager.IMPORTANCE_NONE
        }
    }

    /**
     * 跳转手机APP设置页面
     */
    @JvmStatic
    fun jumpToSettingPage(context: Context?) {
        context ?: return
        try {
            val intent = Intent()
            // Checks from newest to oldest API level, so the first matching branch picks the
            // action and extras.
            when {
                // 8.0 以上
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    intent.action = ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(EXTRA_KEY_PACKAGE_NAME_ABOVE26, context.packageName)
                }
                // 5.0 -7.0
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                    intent.action = ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(EXTRA_KEY_PACKAGE_NAME_ABOVE21, context.packageName)
                    // From API 21 to 25 both the package name and the uid are sent.
                    intent.putExtra(EXTRA_KEY_UID_ABOVE21, context.applicationInfo.uid)
                }
                else -> {
                    intent.action = ACTION_APPLICATION_NOTIFICATION_SETTINGS
                    intent.data =
                        Uri.fromParts(EXTRA_KEY_PACKAGE_NAME_BELOW21, context.packageName, null)
                }
            }
            // 可能会出现ActivityNotFoundException异常
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context such as the application start
            // this screen.
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "跳转失败", Toast.LENGTH_SHORT).show()
        }

    }

    @JvmStatic
    fun jumpToChannelSettingPage(context: Context?, channelId: String?) {
        // Channel settings screens exist only from API 26; otherwise nothing happens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context == null) return
        try {
            val intent =
                Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "跳转失败", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * 打印通知相关的 知道设置
     */
    fun logNotificationSetting(context: Context?) {
        // Each result is logged as its own line; channels are listed only from API 26.
        ZanPushLogger.appendlog("NotificationEnable: ${isNotificationEnabled(context)}")
        ZanPushLogger.appendlog("getNotificationVoiceEnable: ${getNotificationVoiceEnable(context)}")
        val notificationChannels = getNotificationChannels(context)
        notificationChannels?.forEach {
            ZanPushLogger.appendlog("NotificationChannel: $it\n")
        }
    }
}
