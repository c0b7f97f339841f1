/*
 * Resolves the view-model store by calling the owner producer each time it is invoked. The popup's
 * producer returns the popup itself, so the view model is scoped to this dialog's own store.
 */
package com.zendador.max.goods.publish.widget.popup;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class GuangShopPublishPopup$ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 $ownerProducer;

    public GuangShopPublishPopup$ViewModelStoreProducer(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStore invoke() {
        // The cast throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        return ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
    }
}
