/*
 * Owner producer for the dialog's view-model lazy: each invoke returns the fragment captured at
 * construction, so the store and factory providers both resolve against that fragment.
 */
package com.zendador.max.goods.shortchain.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class GoodsShortChainDialogFragment$FragmentOwnerProvider extends Lambda<Fragment> implements ResultProducer<Fragment> {
    public final Fragment $this_viewModels;

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }

    public GoodsShortChainDialogFragment$FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }
}
