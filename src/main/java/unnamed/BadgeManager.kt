/*
 * Sets the launcher icon's unread count by one of two routes, chosen by device manufacturer:
 * reflection on a vendor field of the notification, or a broadcast naming this app's launch
 * activity.
 */
package unnamed

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * The unread count on the app's launcher icon. MIUI reads it from the notification being posted;
 * other launchers take the badge broadcast.
 */
object BadgeManager {

    fun updateBadge(context: Context, notification: Notification?, count: Int) {
        if (Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)) {
            // That route needs a notification; without one, nothing is set and the broadcast route
            // is not tried either.
            notification ?: return
            try {
                // The field and the setter are found by name at run time; any failure is swallowed
                // and leaves the badge as it was.
                val extra = notification.javaClass.getDeclaredField("extraNotification").get(notification)
                extra?.javaClass?.getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType)?.invoke(extra, count)
            } catch (e: Exception) {
                // Not a MIUI build that carries the count on the notification.
            }
            return
        }
        // Without a launch intent there is no activity class to name, so no broadcast is sent.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            .putExtra("badge_count", count)
            .putExtra("badge_count_package_name", context.packageName)
            .putExtra("badge_count_class_name", launcher.className)
        context.sendBroadcast(intent)
    }
}
