/*
 * LiveData that hands each set value to at most one observer delivery. setValue raises a pending
 * flag, and the wrapping observer clears it before forwarding. So only the first observer to see a
 * value receives it, and an observer attached later does not get the stored value replayed.
 */
package com.youzan.mobile.zanim

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
  private val mPending = AtomicBoolean(false)

  @MainThread
  override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
    hasActiveObservers()
    super.observe(owner, object : Observer<T> {
      override fun onChanged(value: T) {
        if (mPending.compareAndSet(true, false)) {
          observer.onChanged(value)
        }
      }
    })
  }

  @MainThread
  override fun setValue(value: T?) {
    mPending.set(true)
    super.setValue(value)
  }

  /**
   * Used for cases where T is Void, to make calls cleaner.
   */
  @MainThread
  fun call() {
    // Emits null, which still passes through the pending flag.
    value = null
  }

  companion object {
    private val TAG = "SingleLiveEvent"
  }
}
