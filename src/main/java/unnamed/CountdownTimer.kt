/*
 * Wraps an Rx intervalRange subscription that starts on construction and passes ticks and
 * completion to the listener on the main thread.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Ticks count values from start on the main thread: the first after initialDelay, then one every
 * period (in unit). onFinish follows the last one; cancel stops it.
 */
class CountdownTimer(
    start: Long,
    count: Long,
    initialDelay: Long,
    period: Long,
    unit: TimeUnit,
    private val listener: TickListener,
) {
    /**
     * Values run from start to start + count - 1; for example, start 10 with count 3 ticks 10, 11,
     * 12.
     */
    private val disposable: Disposable = Observable.intervalRange(start, count, initialDelay, period, unit)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ listener.onTick(it) }, {}, { listener.onFinish() })

    fun cancel() {
        disposable.dispose()
    }

    interface TickListener {
        fun onTick(value: Long)

        fun onFinish()
    }
}
