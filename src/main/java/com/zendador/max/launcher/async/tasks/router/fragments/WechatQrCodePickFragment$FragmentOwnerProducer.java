/*
 * Supplies the view model owner for the lazy view model lookup by returning the fragment it was
 * built with; the store and factory producers both call it.
 */
package com.zendador.max.launcher.async.tasks.router.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class WechatQrCodePickFragment$FragmentOwnerProducer extends Lambda<Fragment> implements ResultProducer<Fragment> {
    public final Fragment $this_viewModels;

    public WechatQrCodePickFragment$FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
