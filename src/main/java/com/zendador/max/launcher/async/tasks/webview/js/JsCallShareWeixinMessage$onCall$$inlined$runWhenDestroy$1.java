/*
 * Lifecycle observer added by JsCallShareWeixinMessage.onCall. When the activity is destroyed, it
 * clears the pending share Result so the Result is dropped instead of being answered later.
 */
package com.zendador.max.launcher.async.tasks.webview.js;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class JsCallShareWeixinMessage$onCall$$inlined$runWhenDestroy$1 implements LifecycleEventObserver {
    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            JsCallShareWeixinMessage.INSTANCE.setPendingResult(null);
        }
    }
}
