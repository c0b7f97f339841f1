/*
 * Hands the captured activity's default ViewModel factory to the ViewModelLazy in
 * PosterTemplateActivity when that lazy first needs it.
 */
package com.zendador.max.goods.poster.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PosterTemplateActivity$ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;
    
    public PosterTemplateActivity$ViewModelFactoryProvider(ComponentActivity $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }
    
    @Override
    public final ViewModelProvider.Factory invoke() {
        // The factory is read at call time, not when this object is constructed.
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
