/*
 * Zero-argument function object that returns the wrapped activity's default
 * ViewModelProvider.Factory on each invoke; AcademyDetailActivity passes it to ViewModelLazy for
 * the player view model.
 */
package com.zendador.max.academy;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class PlayerFactoryProvider extends Lambda<ViewModelProvider.Factory> implements ResultProducer<ViewModelProvider.Factory> {
	
    public final ComponentActivity $this_viewModels;

    /**
     * Arity 0 matches invoke taking no arguments.
     */
    public PlayerFactoryProvider(ComponentActivity activity) {
        super(0);
        $this_viewModels = activity;
    }
    
    @Override
    public final ViewModelProvider.Factory invoke() {
        return $this_viewModels.getDefaultViewModelProviderFactory();
    }
}
