/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked, letting ViewModelLazy
 * build view models with it.
 */
package com.zendador.address.ui.mine;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

/** @noinspection all*/
public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements ResultProducer<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The factory is fetched when invoke runs, not when this object is constructed.
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
