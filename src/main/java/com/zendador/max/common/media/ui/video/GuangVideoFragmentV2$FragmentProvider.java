/*
 * Zero-argument function that returns the fragment captured at construction; GuangVideoFragmentV2
 * uses it as the owner producer for both its view-model store lookup and its factory lookup.
 */
package com.zendador.max.common.media.ui.video;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuangVideoFragmentV2$FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public GuangVideoFragmentV2$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
