package com.youzan.mobile.zanim.util

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Alerts for incoming IM messages.
 */
object SoundUtil {

    private const val VIBRATE_MILLIS = 300L

    @JvmStatic
    fun playSystemAlert(context: Context) {
        try {
            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            RingtoneManager.getRingtone(context.applicationContext, uri)?.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plays the sound the server named for a notification (a URL), or the system alert when it
     * cannot be played.
     */
    @JvmStatic
    fun playSoundAccordingToServer(context: Context, sound: String) {
        try {
            MediaPlayer().apply {
                setAudioAttributes(AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                setDataSource(context.applicationContext, Uri.parse(sound))
                setOnPreparedListener { it.start() }
                setOnCompletionListener { it.release() }
                setOnErrorListener { mp, _, _ ->
                    mp.release()
                    playSystemAlert(context)
                    true
                }
                prepareAsync()
            }
        } catch (e: Exception) {
            playSystemAlert(context)
        }
    }

    @JvmStatic
    fun doVibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(VIBRATE_MILLIS)
        }
    }
}
