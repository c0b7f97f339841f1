/*
 * Supplies the ViewModelProvider.Factory for the fragment's lazily created view model. It asks the
 * owner producer for the owner and uses that owner's default factory when the owner offers one.
 * Otherwise it falls back to the fragment's own default factory.
 */
package com.zendador.max.launcher.async.tasks.router.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class WechatQrCodePickFragment$DefaultViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements ResultProducer<ViewModelProvider.Factory> {
    public final ResultProducer $ownerProducer;
    public final Fragment $this_viewModels;

    public WechatQrCodePickFragment$DefaultViewModelFactoryProducer(ResultProducer ownerProducer, Fragment fragment) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$this_viewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        Object invoke = this.$ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        if (invoke instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) invoke;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        // The fallback covers two cases: the owner does not implement
        // HasDefaultViewModelProviderFactory, or it does but returns null. When the owner producer
        // returns the fragment itself, as the fragment's constructor sets up, both branches yield
        // the same factory.
        if (!(hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
            defaultViewModelProviderFactory = factory;
        } else {
            defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
