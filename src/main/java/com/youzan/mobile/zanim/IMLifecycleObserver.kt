/*
 * Bridges an Android Lifecycle to two callbacks: ON_START invokes imResume and ON_STOP invokes
 * imStop, and other events are ignored.
 */
package com.youzan.mobile.zanim

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class IMLifecycleObserver(
    private val imResume: () -> Unit,
    private val imStop: () -> Unit
) : LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onEnterBackground() {
    imStop()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onEnterForeground() {
    imResume()
  }
}
