/*
 * Writes one line to the push logger for each shown notification: the number passed in and the
 * title extra, or an empty title when the extras or the title are missing.
 */
package unnamed

import android.app.Application
import android.app.Notification
import com.youzan.mobile.push.ZanPushLogger

/**
 * Notes each push notification the app shows, with the running count, in the push log.
 */
object NotificationTracker {
    fun track(application: Application, notification: Notification, number: Int) {
        ZanPushLogger.INSTANCE.appendlog("notification shown: #$number ${notification.extras?.getCharSequence(Notification.EXTRA_TITLE) ?: ""}")
    }
}
