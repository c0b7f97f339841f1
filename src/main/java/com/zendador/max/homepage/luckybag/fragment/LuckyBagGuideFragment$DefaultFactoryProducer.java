/*
 * Supplies the ViewModelProvider.Factory used to create the guide view model. It asks the owner
 * producer for the owner. If that owner implements HasDefaultViewModelProviderFactory, its default
 * factory is used; otherwise the fragment's own default factory is used.
 */
package com.zendador.max.homepage.luckybag.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class  LuckyBagGuideFragment$DefaultFactoryProducer extends Lambda<ViewModelProvider.Factory> implements ResultProducer<ViewModelProvider.Factory> {

    public final Fragment fragment;
    public final ResultProducer ownerProducer;


    @Override
    public final ViewModelProvider.Factory invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // The owner is fetched on every invoke, so the result reflects whatever the producer
        // returns at that moment.
        Object invoke = ownerProducer.invoke();
        if (invoke instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) invoke;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        HasDefaultViewModelProviderFactory owner = hasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory = owner != null ? owner.getDefaultViewModelProviderFactory() : null;
        // The fallback applies when the owner lacks the interface or returns a null factory. For
        // example, an owner that is only a ViewModelStoreOwner yields the fragment's factory.
        return factory == null ? fragment.getDefaultViewModelProviderFactory() : factory;
    }

    public LuckyBagGuideFragment$DefaultFactoryProducer(final ResultProducer $receiver, Fragment fragment) {
        super(0);
        ownerProducer = $receiver;
        this.fragment = fragment;
    }
}
