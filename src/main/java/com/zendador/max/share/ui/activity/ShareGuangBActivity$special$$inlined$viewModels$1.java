/*
 * Supplies the activity's ViewModelStore on demand; ShareGuangBActivity passes it to
 * ViewModelLazy, so the store is read only when the view model is first requested.
 */
package com.zendador.max.share.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class ShareGuangBActivity$special$$inlined$viewModels$1 extends Lambda<ViewModelStore>
        implements ResultProducer<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    @Override
    public final ViewModelStore invoke() {
        return $this_viewModels.getViewModelStore();
    }

    public ShareGuangBActivity$special$$inlined$viewModels$1(ComponentActivity activity) {
        // Arity 0: invoke takes no arguments.
        super(0);
        $this_viewModels = activity;
    }
}
