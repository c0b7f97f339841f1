/*
 * Supplies the activity's ViewModelStore on demand as a zero-argument function object, which
 * LuckyBagListActivity passes to ViewModelLazy along with the factory provider.
 */
package com.zendador.business.order.ui.luckybag;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        // The store is read at each call, not cached.
        return activity.getViewModelStore();
    }
}
