/*
 * Returns the captured activity's ViewModelStore on demand, so ViewModelLazy keeps GuideViewModel
 * in that store and repeated lookups get the same instance.
 */
package com.zendador.max.homepage.addgroup.guidetext;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class ViewModelStoreLambda extends Lambda<ViewModelStore> implements ResultProducer<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        ComponentActivity activity = this.activity;
        return activity.getViewModelStore();
    }

    public ViewModelStoreLambda(ComponentActivity activity) {
        // The stored activity is read on each invoke call rather than fetched up front.
        super(0);
        this.activity = activity;
    }

}
