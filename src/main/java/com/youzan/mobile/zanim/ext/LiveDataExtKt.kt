package com.youzan.mobile.zanim.ext

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Returns a new [LiveData] which emits its latest value only after no new value was emitted for
 * the given [duration] (in milliseconds).
 *
 * @param handler is the handler which should be used for delaying the emission of events emitted by
 *     source.
 */
fun <T> LiveData<T>.debounce(
    duration: Long = 320L,
    handler: Handler = Handler(Looper.getMainLooper())
): MediatorLiveData<T> {
    return MediatorLiveData<T>().also { mediator ->
        val runnable: Runnable = object : Runnable {
            override fun run() {
                // Emits the source's value at firing time, not the value that scheduled the run.
                mediator.value = this@debounce.value
            }
        }

        mediator.addSource(this) {
            // Each change cancels the pending emit and restarts the timer: with changes at 0 and
            // 200ms and duration 320, one emit happens at 520ms.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, duration)
        }
    }
}
