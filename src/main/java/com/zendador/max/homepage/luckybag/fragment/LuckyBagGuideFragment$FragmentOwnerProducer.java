/*
 * Returns the fragment it was constructed with. It acts as the owner producer from which both the
 * view model store and the default factory are derived.
 */
package com.zendador.max.homepage.luckybag.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class LuckyBagGuideFragment$FragmentOwnerProducer extends Lambda<Fragment> implements ResultProducer<Fragment> {

    public final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return fragment;
    }

    public LuckyBagGuideFragment$FragmentOwnerProducer(final Fragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }

}
