/*
 * Resolves the ViewModelProvider.Factory for the dialog's view-model lazy. It asks the owner
 * producer for the owner and uses that owner's default factory when the owner has one. When the
 * owner has no default factory, or returns null for it, the captured fragment's own default
 * factory is used instead.
 */
package com.zendador.max.goods.shortchain.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class GoodsShortChainDialogFragment$ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements ResultProducer<ViewModelProvider.Factory> {
    public final ResultProducer $ownerProducer;

    public final Fragment $this_viewModels;

    @Override
    public final ViewModelProvider.Factory invoke() {
        Object owner = $ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        // With the dialog's owner producer the owner is that same fragment, so both paths end at
        // its default factory.
        return factory == null ? $this_viewModels.getDefaultViewModelProviderFactory() : factory;
    }

    public GoodsShortChainDialogFragment$ViewModelFactoryProvider(ResultProducer ownerProducer, Fragment fragment) {
        super(0);
        $ownerProducer = ownerProducer;
        $this_viewModels = fragment;
    }
}
