/*
 * Creates the view holder for video items in the guide list. Unlike the other item factories, it
 * keeps a reference to the owning fragment, so each adapter gets its own instance rather than a
 * shared singleton.
 */
package com.zendador.max.homepage.luckybag.fragment;

import android.view.ViewGroup;

import com.zendador.max.homepage.luckybag.data.HomeLuckyBagVideo;
import com.zendador.max.homepage.luckybag.fragment.vh.HomeLuckyBagVideoVH;
import com.zendador.mobile.adapter.BindingViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class  LuckyBagGuideFragment$AdapterProducer$VideoHolderFactory extends Lambda<BindingViewHolder<HomeLuckyBagVideo>> implements Function1<ViewGroup, BindingViewHolder<HomeLuckyBagVideo>> {
    public final LuckyBagGuideFragment fragment;

    @Override
    public final BindingViewHolder<HomeLuckyBagVideo> invoke(ViewGroup viewGroup) {
        // The fragment's Lifecycle is read each time a holder is created, not when the factory is
        // built.
        return new HomeLuckyBagVideoVH(viewGroup, fragment.getLifecycle());
    }

    public LuckyBagGuideFragment$AdapterProducer$VideoHolderFactory(LuckyBagGuideFragment luckyBagGuideFragment) {
        super(1);
        this.fragment = luckyBagGuideFragment;
    }
}
