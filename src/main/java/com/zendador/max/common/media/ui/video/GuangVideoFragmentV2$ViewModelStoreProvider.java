/*
 * Produces the ViewModelStore that holds the fragment's view model. invoke casts the owner
 * returned by ownerProducer to ViewModelStoreOwner, so an owner of any other type throws
 * ClassCastException. With the fragment itself as owner, the view model is kept and cleared
 * together with that fragment.
 */
package com.zendador.max.common.media.ui.video;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuangVideoFragmentV2$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        Object owner = this.ownerProducer.invoke();
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner;
        return storeOwner.getViewModelStore();
    }

    public GuangVideoFragmentV2$ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
