/*
 * Supplies the ViewModelStore for the view-model lazy by asking the owner producer for its owner
 * on each invoke and reading that owner's store; the cast throws ClassCastException if the owner
 * is not a ViewModelStoreOwner.
 */
package com.zendador.max.goods.shortchain.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class GoodsShortChainDialogFragment$ViewModelStoreProvider extends Lambda<ViewModelStore> implements ResultProducer<ViewModelStore> {
    public final ResultProducer $ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) $ownerProducer.invoke()).getViewModelStore();
    }

    public GoodsShortChainDialogFragment$ViewModelStoreProvider(ResultProducer ownerProducer) {
        super(0);
        $ownerProducer = ownerProducer;
    }
}
