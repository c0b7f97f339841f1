package com.zendador.max.common.livedata;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * LiveData-like holder where lifecycle observers, by default, do not receive a value set before
 * they subscribed.
 */
public class NoStickyLiveData <T> {

    /**
     * Sentinel for no value yet, so a real null value can be told apart from never set.
     */
    public static final Object NOT_SET = new Object();


    public abstract class ObserverWrapper {
        public final Observer<T> wrappedObserver;
        // 标记 观察者是否激活状态
        public boolean active;
        // The version of data when this observer was last called.
        public int lastVersion;

        public ObserverWrapper(Observer<T> observer, boolean forever) {
            this.wrappedObserver = observer;
            // forever 为 true 时从 -1 开始，当前已有的数据也会被通知
            this.lastVersion = forever ? -1 : version;
        }

        abstract boolean shouldBeActive();

        boolean isAttachedTo(LifecycleOwner owner) {
            return false;
        }

        void detachFromOwner() {
        }

        public void activeStateChanged(boolean newActive) {
            // Repeated same-state events are ignored, so becoming active dispatches only once.
            if (newActive == active) {
                return;
            }
            active = newActive;
            if (active) {
                dispatch(this);
            }
        }
    }


    /**
     * 绑定 LifecycleOwner 生命周期的观察者
     */
    @SuppressLint("RestrictedApi")
    public class LifecycleBoundObserver extends ObserverWrapper implements GenericLifecycleObserver {
        @NonNull
        public final LifecycleOwner owner;

        public LifecycleBoundObserver(@NonNull LifecycleOwner owner, Observer<T> observer,
                               boolean forever) {
            super(observer, forever);
            this.owner = owner;
        }

        @Override
        public boolean shouldBeActive() {
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // A destroyed owner removes the observer entirely rather than just deactivating it.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(wrappedObserver);
                return;
            }
            activeStateChanged(shouldBeActive());
        }

        @Override
        public boolean isAttachedTo(LifecycleOwner owner) {
            return this.owner == owner;
        }

        @Override
        public void detachFromOwner() {
            owner.getLifecycle().removeObserver(this);
        }

    }

    public static void assertMainThread(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background"
                    + " thread");
        }
    }


    public void dispatch(@Nullable ObserverWrapper initiator) {
        // A dispatch started from inside a callback only flags the running loop to restart,
        // avoiding nested delivery.
        if (dispatchingValue) {
            dispatchInvalidated = true;
            return;
        }
        dispatchingValue = true;
        do {
            dispatchInvalidated = false;
            if (initiator != null) {
                considerNotify(initiator);
                initiator = null;
            } else {
                for (Iterator<Map.Entry<Observer<T>, ObserverWrapper>> iterator =
                     observers.entrySet().iterator(); iterator.hasNext(); ) {
                    // When a nested change invalidates the pass, iteration stops and the outer
                    // loop starts over with the newest data.
                    considerNotify(iterator.next().getValue());
                    if (dispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (dispatchInvalidated);
        dispatchingValue = false;
    }


    public final void considerNotify(ObserverWrapper observer) {
        if (!observer.active) {
            return;
        }
        // Check latest state b4 dispatch. Maybe it changed state but we didn't get the event yet.
        //
        // we still first check observer.active to keep it as the entrance for events. So even if
        // the observer moved to an active state, if we've not received that event, we better not
        // notify for a more predictable notification order.
        if (!observer.shouldBeActive()) {
            observer.activeStateChanged(false);
            return;
        }
        // 已收到当前版本则不再通知
        if (observer.lastVersion >= version) {
            // Equal versions are skipped, so each value reaches an observer at most once.
            return;
        }
        observer.lastVersion = version;
        observer.wrappedObserver.onChanged((T) data);
    }

    // 数据版本
    public int version = -1;


    //订阅
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        observe(owner, false, observer);
    }


    //订阅
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, boolean isBack, @NonNull Observer<T> observer) {
        // Subscriptions on a destroyed owner are dropped silently.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // LifecycleBoundObserver 唯一标识当前的LifecycleOwner和观察者的关系
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer, isBack);
        ObserverWrapper existing = observers.get(observer);
        if (existing == null) {
            // put returns null here, so a fresh wrapper falls through to registering with the
            // lifecycle.
            existing = observers.put(observer, wrapper);
        }
        // 同一个观察者不能绑定不同的生命周期 所以这边抛出异常
        if (existing != null && !existing.isAttachedTo(owner)) {
            // The same observer on a second owner is rejected; on the same owner the call is a
            // no-op.
            throw new IllegalArgumentException(
                    "Cannot add the same observer" + " with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        // Registering triggers the current lifecycle events, which activate the wrapper and may
        // deliver immediately.
        owner.getLifecycle().addObserver(wrapper);
    }

    //取消订阅
    @MainThread
    public void removeObserver(@NonNull final Observer<T> observer) {
        assertMainThread("removeObserver");
        ObserverWrapper removed = observers.remove(observer);
        if (removed == null) {
            return;
        }
        removed.detachFromOwner();
        // Deactivates the wrapper so no pending dispatch reaches it after removal.
        removed.activeStateChanged(false);
    }

    //取消订阅
    @MainThread
    public void removeObservers(@NonNull final LifecycleOwner owner) {
        assertMainThread("removeObservers");
        // Iterating a ConcurrentHashMap while removeObserver deletes entries does not throw.
        for (Map.Entry<Observer<T>, ObserverWrapper> entry : observers.entrySet()) {
            if (entry.getValue().isAttachedTo(owner)) {
                removeObserver(entry.getKey());
            }
        }
    }


    public Map<Observer<T>, ObserverWrapper> observers = new ConcurrentHashMap<>();


    public volatile Object data = NOT_SET;

    public boolean dispatchingValue;
    public boolean dispatchInvalidated;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    public void postValue(T value) {
        // 版本加一
        version++;
        this.data = value;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // 通知
                dispatch(null);
            }
        });
    }


    /**
     * Sets the value. If there are active observers, the value will be dispatched to them.
     * <p>
     * This method must be called from the main thread. If you need set a value from a background
     * thread, you can use {@link #postValue(Object)}
     *
     * @param value The new value
     */
    @MainThread
    public void setValue(T value) {
        assertMainThread("setValue");
        // 版本加一
        version++;
        this.data = value;
        // 通知
        dispatch(null);
    }

    /** setValue under the name the view models use for one-shot events. */
    @MainThread
    public void emit(T value) {
        setValue(value);
    }

    /** observe under the names the pages use for one-shot events. */
    @MainThread
    public void observeEvent(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        observe(owner, observer);
    }

    @MainThread
    public void observeNoSticky(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        observe(owner, observer);
    }

    //从get方法来看有可能返回的是null
    @Nullable
    public T getValue() {
        Object data = this.data;
        if (data != NOT_SET) {
            return (T) data;
        }
        return null;
    }

}
