/*
 * Zero-argument function object that returns the wrapped activity's ViewModelStore when invoked;
 * AcademyDetailActivity uses it as the store for the lazily created detail view model.
 */
package com.zendador.max.academy;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class DetailStoreProvider extends Lambda<ViewModelStore> implements ResultProducer<ViewModelStore> {
	
    public final ComponentActivity $this_viewModels;

    public DetailStoreProvider(ComponentActivity activity) {
        super(0);
        $this_viewModels = activity;
    }
    
    @Override
    public final ViewModelStore invoke() {
        return $this_viewModels.getViewModelStore();
    }
}
