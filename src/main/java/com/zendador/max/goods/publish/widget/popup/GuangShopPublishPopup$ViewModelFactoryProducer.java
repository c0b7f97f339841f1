/*
 * Picks the view-model factory for the popup's view model. It calls the owner producer and, if the
 * owner it gets back implements HasDefaultViewModelProviderFactory, uses that owner's default
 * factory. Otherwise it falls back to the default factory of the fragment it was given. The popup
 * passes itself as both the owner and the fragment, so the two sources end up being the same
 * fragment.
 */
package com.zendador.max.goods.publish.widget.popup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class GuangShopPublishPopup$ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_viewModels;
    public final Function0 $ownerProducer;

    public GuangShopPublishPopup$ViewModelFactoryProducer(Function0 function0, Fragment fragment) {
        super(0);
        this.$ownerProducer = function0;
        this.$this_viewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        Object invoke = this.$ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        // If the owner cannot supply a factory, it becomes null, so the cast below yields null
        // instead of throwing.
        if (!(invoke instanceof HasDefaultViewModelProviderFactory)) {
            invoke = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) invoke;
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        // This covers both a non-factory owner and an owner whose default factory is null.
        if (factory == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
