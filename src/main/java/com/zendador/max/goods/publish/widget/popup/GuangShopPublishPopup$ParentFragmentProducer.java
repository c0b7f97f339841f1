/*
 * Returns the fragment it was built with on every call, so the popup can pass itself as the owner
 * for both its view-model store and its factory lookup.
 */
package com.zendador.max.goods.publish.widget.popup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class GuangShopPublishPopup$ParentFragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public GuangShopPublishPopup$ParentFragmentProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
