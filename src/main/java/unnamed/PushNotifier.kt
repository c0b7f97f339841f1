/*
 * Posts one notification for a push payload, using either the platform Notification.Builder or the
 * AndroidX NotificationCompat builder. send sets the shared channelId to the app's package name.
 * It then calls showNative when DeviceInfo2.isSamsung() returns true, and showCompat otherwise.
 * Both paths build a one-shot PendingIntent for the given intent and create a high-importance
 * channel on Android 8.0 and later. Each then passes the notification and number to
 * NotificationTracker.track before posting it.
 */
package unnamed

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.zendador.max.push.bean.PushData

object PushNotifier {
    /**
     * Both show methods read this field. send overwrites it with the package name, so this initial
     * value is used only if a show method runs before any send.
     */
    var channelId = "guang"

    fun send(
        app: Application,
        number: Int,
        intent: Intent,
        pushData: PushData,
        @DrawableRes iconRes: Int?,
        channelName: String?,
    ) {
        // This runs before either path, so the channel that gets created and the builder's channel
        // id both equal the package name.
        channelId = app.packageName
        if (DeviceInfo2.isSamsung()) {
            showNative(app, number, intent, pushData, iconRes, channelName)
        } else {
            showCompat(app, number, intent, pushData, iconRes, channelName)
        }
    }

    fun showCompat(
        application: Application,
        number: Int,
        intent: Intent,
        data: PushData,
        @DrawableRes iconRes: Int?,
        channelName: String?,
    ) {
        val manager = application.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Each notification gets its own request code, so its PendingIntent keeps its own
        // extras; FLAG_ONE_SHOT lets it fire once.
        val pendingIntent = PendingIntent.getActivity(
            application, System.currentTimeMillis().toInt(), intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(application, channelId)
            .setStyle(NotificationCompat.BigTextStyle())
            .setSmallIcon(iconRes ?: PushIcon.defaultSmallIcon)
            .setContentTitle(data.title)
            .setContentText(data.content)
            .setAutoCancel(true)
            .setNumber(number)
            .setOnlyAlertOnce(false)
            .setLights(Color.RED, 2000, Color.BLUE)
            .setUsesChronometer(false)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(pendingIntent)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A null channelName becomes an empty channel name.
            val channel = NotificationChannel(
                channelId,
                channelName ?: "", NotificationManager.IMPORTANCE_HIGH
            )
            channel.setShowBadge(true)
            channel.enableLights(true)
            channel.enableVibration(true)
            // Android keeps a channel's importance, lights and vibration from when it was first
            // created, so later changes here do not reach a channel that already exists on the
            // device.
            channel.importance = NotificationManager.IMPORTANCE_HIGH
            channel.lightColor = Color.YELLOW
            // The values alternate off and on times in milliseconds: wait 200, vibrate 200, wait
            // 1000, vibrate 200, wait 1000, vibrate 200.
            channel.vibrationPattern = longArrayOf(200, 200, 1000, 200, 1000, 200)
            manager.createNotificationChannel(channel)
            builder.setChannelId(channelId).setShowWhen(true)
        }

        val notification = builder.build()
        builder.setPublicVersion(notification)
        NotificationTracker.track(application, notification, number)
        // Notification id is the current time in seconds
        manager.notify((System.currentTimeMillis() / 1000).toInt(), notification)
    }

    fun showNative(
        application: Application,
        number: Int,
        intent: Intent,
        data: PushData,
        @DrawableRes iconRes: Int?,
        channelName: String?,
    ) {
        val manager = application.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val pendingIntent = PendingIntent.getActivity(
            application, System.currentTimeMillis().toInt(), intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nativeBuilder = Notification.Builder(application, channelId)
            manager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName ?: "", NotificationManager.IMPORTANCE_HIGH
                )
            )
            nativeBuilder
        } else Notification.Builder(application)

        builder.setAutoCancel(true)
            .setContentText(data.content)
            .setContentTitle(data.title)
            .setSmallIcon(iconRes ?: PushIcon.defaultSmallIcon)
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentIntent(pendingIntent)

        val notification = builder.build()
        NotificationTracker.track(application, notification, number)
        // This uses the same per-second id as showCompat, so pushes posted at 10.2 s and 10.8 s
        // both get id 10 and the second replaces the first.
        manager.notify((System.currentTimeMillis() / 1000).toInt(), notification)
    }

}
