/*
 * Starts the push connection and subscribes to "config_center_pull" events of type
 * "mobile_broadcast". A payload of exactly "1" makes ConfigCenter reload all its data.
 */
package com.youzan.mobile.config

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.text.TextUtils

import com.youzan.mobile.connect.wrapper.api.ConnectCoreManager
import com.youzan.mobile.connect.wrapper.api.eventpush.EventPushManager

object EventPush {

    val PushTAG = "ConfigCenterPush"

    @SuppressLint("CheckResult")
    fun register(context: Context) {
        EventPushManager.registerEventPushChannel()
        // The cast requires an Application; any other Context throws ClassCastException here.
        ConnectCoreManager.startUp(context as Application)
        EventPushManager.registerByType("mobile_broadcast", "config_center_pull")
                .subscribe({
                    // Empty payloads are ignored, and any value other than "1" causes no action.
                    if (TextUtils.isEmpty(it)) return@subscribe
                    if (TextUtils.equals(it, "1")) {
                        ConfigCenter.getInstance().getAllDatas()
                    }
                }, {
                    if (!TextUtils.isEmpty(it.message)) {
                        it.message
                    }
                    PushTAG
                })
    }

}
