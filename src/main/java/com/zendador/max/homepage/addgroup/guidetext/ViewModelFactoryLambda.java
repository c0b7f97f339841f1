/*
 * Returns the captured activity's default ViewModelProvider.Factory on demand.
 * GuideTextEditActivity hands this to ViewModelLazy, which calls invoke only when the ViewModel is
 * first needed.
 */
package com.zendador.max.homepage.addgroup.guidetext;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class ViewModelFactoryLambda extends Lambda<ViewModelProvider.Factory> implements ResultProducer<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ComponentActivity activity = this.activity;
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryLambda(ComponentActivity activity) {
        // An arity of 0 matches invoke taking no arguments.
        super(0);
        this.activity = activity;
    }

}
