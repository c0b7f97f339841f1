/*
 * Supplies the ViewModelStore that keeps the fragment's view model, taken from whatever owner the
 * wrapped producer returns.
 */
package com.zendador.max.launcher.async.tasks.router.fragments;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class WechatQrCodePickFragment$ViewModelStoreProducer extends Lambda<ViewModelStore> implements ResultProducer<ViewModelStore> {
    public final ResultProducer $ownerProducer;

    public WechatQrCodePickFragment$ViewModelStoreProducer(ResultProducer ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The cast requires the owner to be a ViewModelStoreOwner, or a ClassCastException is
        // thrown; a Fragment is one, so the fragment owner passes.
        return ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
    }
}
