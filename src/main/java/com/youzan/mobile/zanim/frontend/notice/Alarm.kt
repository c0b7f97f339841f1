/*
 * Turns incoming IM pushes into sound and vibration alerts. setup subscribes twice to the same
 * push stream, and both chains parse the push body into a Message with Gson. The first chain
 * alerts for messages that messageNeedShow accepts and whose isSelf is false. The second alerts
 * for "notification" messages whose payload sets isNotify. Both chains check the IMSettings
 * switches and do their alert work on the io scheduler, and teardown disposes both chains, so it
 * must come after setup.
 */
package com.youzan.mobile.zanim.frontend.notice

import android.content.Context
import com.google.gson.Gson
import com.youzan.mobile.zanim.ZanIM
import com.youzan.mobile.zanim.ext.fromJsonKT
import com.youzan.mobile.zanim.frontend.settings.IMSettings
import com.youzan.mobile.zanim.model.Message
import com.youzan.mobile.zanim.model.messageNeedShow
import com.youzan.mobile.zanim.util.SoundUtil
import com.youzan.mobile.zanlog.Log
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

internal object Alarm {
    /**
     * Both disposables are lateinit, so calling teardown before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imDispose : Disposable
    private lateinit var notificationDispose : Disposable
    private lateinit var settings : IMSettings

    fun setup(context: Context, im: ZanIM, gson : Gson) {
        settings = IMSettings(context)
        imDispose = im
            .pushObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .filter { (it.body?.isNotEmpty()) ?: false }
            .filter { it.reqType == 11 }
            .map {gson.fromJsonKT<Message>(it.body!!)}
            .filter { messageNeedShow(it.messageType) }
            .filter { !it.isSelf }
            .observeOn(Schedulers.io())
            .subscribe({
                // The switches are read on every push rather than cached in setup, so a changed
                // setting applies to the next message.
                val soundAlert = settings.customerMessageSoundEnable
                val vibrateAlert = settings.customerMessageVibrateEnable
                if(soundAlert) {
                    SoundUtil.playSystemAlert(context)
                }
                if(vibrateAlert) {
                    SoundUtil.doVibrate(context)
                }
            }) {
                // Any error, such as a body Gson cannot parse, ends this subscription, and no
                // later pushes alert until setup runs again.
                it.printStackTrace()
                Log.e("IM_Alarm", "imDispose->${it.message}")
            }

        // This chain has no main-thread hop, so its filters and parsing run on whatever thread
        // pushObservable emits on. A null content makes the !! throw, which ends the subscription.
        notificationDispose = im
            .pushObservable()
            .filter { (it.body?.isNotEmpty()) ?: false }
            .filter { it.reqType == 11 }
            .map {gson.fromJsonKT<Message>(it.body!!)}
            .filter { it.messageType=="notification" }
            .map { gson.fromJsonKT<NotificationDTO>(it.content!!) }
            .observeOn(Schedulers.io())
            .subscribe({ notificationDTO ->
                val soundAlert = settings.customerMessageSoundEnable
                val vibrateAlert = settings.customerMessageVibrateEnable
                // isNotify gates both alerts, so a notification with isNotify false stays silent
                // whatever the settings say.
                val notice = notificationDTO.isNotify
                if(soundAlert&&notice) {
                    // server-provided sound if present, otherwise the system alert
                    notificationDTO.sound?.let {
                        SoundUtil.playSoundAccordingToServer(context, it)
                    } ?: SoundUtil.playSystemAlert(context)
                }
                if(vibrateAlert&&notice) {
                    SoundUtil.doVibrate(context)
                }
            }){
                it.printStackTrace()
                Log.e("IM_Alarm", "notificationDispose->${it.message}")
            }

    }

    fun teardown() {
        notificationDispose.dispose()
        imDispose.dispose()
    }

}
