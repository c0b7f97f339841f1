/*
 * Relays the system volume-changed broadcast to the app-wide event bus as event code 22 carrying
 * true.
 */
package com.zendador.max.academy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppEventBus;
import unnamed.EventMessage;
import kotlin.jvm.internal.Intrinsics;

public final class VolumeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent yields a null action, which fails the comparison, so nothing is posted.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.media.VOLUME_CHANGED_ACTION")) {
            AppEventBus.INSTANCE.post(new EventMessage<>(22, true));
        }
    }
}
