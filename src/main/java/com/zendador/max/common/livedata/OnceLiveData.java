/*
 * LiveData that delivers each new value only to the first observer callback that runs after the
 * value is set.
 */
package com.zendador.max.common.livedata;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceLiveData<T> extends MutableLiveData<T> {

    /**
     * False means the current value is still undelivered; the first callback flips it to true.
     */
    public AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {

        super.observe(owner, value -> {
            // Every observer is wrapped, so all delivery passes through the shared pending check.
            dispatchIfPending(this, observer, value);
        });
    }

    @Override
    public void postValue(T value) {
        pending.set(false);
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        // Resetting before super.setValue lets the dispatch that follows deliver the new value.
        pending.set(false);
        super.setValue(value);
    }

    // 每个值只通知第一个收到它的观察者
    public static final void dispatchIfPending(OnceLiveData data, Observer observer, Object value) {
        if (data.pending.compareAndSet(false, true)) {
            observer.onChanged(value);
        }
    }
}
