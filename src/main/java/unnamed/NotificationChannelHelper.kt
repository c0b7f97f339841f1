/*
 * A lazily created singleton whose createDefaultChannels registers one high-importance channel
 * that shows a badge.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Sets up the app's notification channel (id: the package name, as PushNotifier posts on it)
 * before any push arrives.
 */
class NotificationChannelHelper private constructor() {

    fun createDefaultChannels(context: Context) {
        // Notification channels exist only from API 26, so older versions return without doing
        // anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        // Falls back to the package name when there is no app label, so the channel always has a
        // name.
        val name = AppContextHolder.getAppLabel(context) ?: context.packageName
        val channel = NotificationChannel(context.packageName, name, NotificationManager.IMPORTANCE_HIGH)
        channel.setShowBadge(true)
        // Creating a channel whose id already exists does not reset an importance or badge setting
        // that the user has changed.
        manager.createNotificationChannel(channel)
    }

    companion object {
        private val instance by lazy { NotificationChannelHelper() }

        fun getInstance(context: Context): NotificationChannelHelper = instance
    }
}
