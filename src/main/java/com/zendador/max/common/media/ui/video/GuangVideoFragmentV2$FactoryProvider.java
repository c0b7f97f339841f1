/*
 * Supplies the ViewModelProvider.Factory for the fragment's view-model lazy. invoke calls
 * ownerProducer and, if the result implements HasDefaultViewModelProviderFactory, uses that
 * owner's default factory. Otherwise, or if that factory is null, it falls back to the fragment's
 * own default factory. GuangVideoFragmentV2 passes a producer that returns itself, so both paths
 * end at the same fragment.
 */
package com.zendador.max.common.media.ui.video;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuangVideoFragmentV2$FactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final Function0 ownerProducer;

    @Override
    public final ViewModelProvider.Factory invoke() {
        Object owner = this.ownerProducer.invoke();
        HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory)(
                owner instanceof HasDefaultViewModelProviderFactory ? owner : null
        );
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }

    public GuangVideoFragmentV2$FactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

}
