/*
 * Supplies the captured activity's ViewModelStore to PosterTemplateActivity's ViewModelLazy, which
 * scopes the view model to that activity.
 */
package com.zendador.max.goods.poster.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PosterTemplateActivity$ViewModelStoreProvider extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModels;
    
    public PosterTemplateActivity$ViewModelStoreProvider(ComponentActivity $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }
    
    @Override
    public final ViewModelStore invoke() {
        // The store is read only when invoke runs, not at construction.
        return this.$this_viewModels.getViewModelStore();
    }
}
