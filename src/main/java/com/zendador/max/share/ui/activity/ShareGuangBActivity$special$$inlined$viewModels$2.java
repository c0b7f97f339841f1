/*
 * Supplies the activity's default ViewModelProvider factory on demand; ViewModelLazy in
 * ShareGuangBActivity uses it with the store producer to build ShareStoreVm on first access.
 */
package com.zendador.max.share.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class ShareGuangBActivity$special$$inlined$viewModels$2 extends Lambda<ViewModelProvider.Factory>
        implements ResultProducer<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return $this_viewModels.getDefaultViewModelProviderFactory();
    }

    public ShareGuangBActivity$special$$inlined$viewModels$2(ComponentActivity activity) {
        super(0);
        $this_viewModels = activity;
    }
}
