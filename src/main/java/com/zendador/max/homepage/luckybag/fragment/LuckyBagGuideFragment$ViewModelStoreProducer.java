/*
 * Supplies the ViewModelStore for the guide view model by asking the owner producer for the owner
 * and reading that owner's store.
 */
package com.zendador.max.homepage.luckybag.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class LuckyBagGuideFragment$ViewModelStoreProducer extends Lambda<ViewModelStore> implements ResultProducer<ViewModelStore> {

    public final ResultProducer ownerProducer;


    @Override
    public final ViewModelStore invoke() {
        // The cast requires the producer to return a ViewModelStoreOwner; any other result throws
        // ClassCastException here.
        return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    }


    public LuckyBagGuideFragment$ViewModelStoreProducer(final ResultProducer $receiver) {
        super(0);
        this.ownerProducer = $receiver;
    }
}
