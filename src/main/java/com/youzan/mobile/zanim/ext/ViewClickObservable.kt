/*
 * Turns clicks on one View into an Rx stream that emits 0 per click. Subscribing installs a
 * Listener as the view's click listener and hands the same Listener to the observer as its
 * Disposable. Disposing it clears the click listener on the main thread.
 */
package com.youzan.mobile.zanim.ext

import android.os.Looper
import android.view.View

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented

import io.reactivex.android.MainThreadDisposable
import io.reactivex.Observable
import io.reactivex.Observer

internal class ViewClickObservable(private val view: View) : Observable<Any>() {

    override fun subscribeActual(o: Observer<in Any>) {
        // Subscribing off the main thread fails with onError and installs no listener.
        if (!checkMainThread(o)) {
            return
        }
        val listener = Listener(view, o)
        o.onSubscribe(listener)
        // A View holds one click listener, so a later subscription replaces this one's.
        view.setOnClickListener(listener)
    }

    private fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return false
        }
        return true
    }

    class Listener(private val view: View, private val observer: Observer<in Any>) : MainThreadDisposable(), View.OnClickListener {

        @AutoTrackInstrumented
        override fun onClick(view: View) {
            AutoTrackHelper.trackViewOnClick(view)

            if (!isDisposed) {
                observer.onNext(0)
            }
        }

        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
