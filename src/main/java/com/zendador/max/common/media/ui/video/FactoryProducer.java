/*
 * Supplies the ViewModelProvider.Factory for the controller fragments' view model lazy. It takes
 * the factory from the same owner that OwnerStoreProducer reads the store from, and falls back to
 * the fragment's own default factory.
 */
package com.zendador.max.common.media.ui.video;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements ResultProducer<ViewModelProvider.Factory> {
    public final ResultProducer ownerProducer;
    public final Fragment fragment;

    public FactoryProducer(final ResultProducer ownerProducer, final Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner producer is invoked on each call, so the result reflects the current parent
        // fragment.
        final Object ownerProduc = this.ownerProducer.invoke();
        final HasDefaultViewModelProviderFactory hpreduc =
                ownerProduc instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) ownerProduc
                        : null;

        final ViewModelProvider.Factory vmpreduc =
                hpreduc != null
                        ? hpreduc.getDefaultViewModelProviderFactory()
                        : null;

        // If the owner does not implement HasDefaultViewModelProviderFactory, or returns no
        // factory, the fragment's default factory is used.
        return vmpreduc != null ? vmpreduc : this.fragment.getDefaultViewModelProviderFactory();
    }
}
