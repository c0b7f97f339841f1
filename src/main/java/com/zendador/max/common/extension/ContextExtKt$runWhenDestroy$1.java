/*
 * Lifecycle observer that runs a stored action when the observed lifecycle reports ON_DESTROY and
 * ignores every other event.
 */
package com.zendador.max.common.extension;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.ResultProducer;
import kotlin.Unit;

/**
 * 生命周期销毁时执行 action
 */
public final class ContextExtKt$runWhenDestroy$1 implements LifecycleEventObserver {
    /**
     * Read only on ON_DESTROY, so it has to be assigned before that event arrives.
     */
    public ResultProducer<Unit> action;

    public ContextExtKt$runWhenDestroy$1() {
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY)
            action.invoke();
    }
}
