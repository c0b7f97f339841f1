/*
 * Maps the lifecycle events of whatever owner this observer is registered with onto the callback.
 * Only ON_START and ON_STOP reach it: ON_START calls onSuccess and ON_STOP calls onFailure, and
 * create, resume, pause and destroy pass silently.
 */
package com.zendador.max.ext.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.ResultCallback5

/**
 * Watches the process lifecycle: the app coming to the foreground calls onSuccess, going to the
 * background calls onFailure.
 */
class AppLifecycleObserver(private val callback: ResultCallback5) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> callback.onSuccess()
            Lifecycle.Event.ON_STOP -> callback.onFailure()
            else -> Unit
        }
    }
}
