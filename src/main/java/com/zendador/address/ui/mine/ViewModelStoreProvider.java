/*
 * Gives ViewModelLazy the activity's ViewModelStore, so the AddressViewModel is kept in that store
 * and shared across lookups in the same activity.
 */
package com.zendador.address.ui.mine;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

/** @noinspection all*/
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements ResultProducer<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        // The store is read when invoke runs, not when this provider is constructed.
        return this.activity.getViewModelStore();
    }
}
