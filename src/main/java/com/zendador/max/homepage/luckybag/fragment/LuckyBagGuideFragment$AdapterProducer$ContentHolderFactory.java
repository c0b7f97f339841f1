/*
 * Creates the view holder for content items in the guide list. The adapter calls invoke with the
 * parent ViewGroup and receives a new HomeLuckyBagContentVH. A single shared INSTANCE is enough
 * because the factory holds no state.
 */
package com.zendador.max.homepage.luckybag.fragment;

import android.view.ViewGroup;

import com.zendador.max.homepage.luckybag.data.HomeLuckyBagContent;
import com.zendador.max.homepage.luckybag.fragment.vh.HomeLuckyBagContentVH;
import com.zendador.mobile.adapter.BindingViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class  LuckyBagGuideFragment$AdapterProducer$ContentHolderFactory extends Lambda<BindingViewHolder<HomeLuckyBagContent>> implements Function1<ViewGroup, BindingViewHolder<HomeLuckyBagContent>> {
    public static final LuckyBagGuideFragment$AdapterProducer$ContentHolderFactory INSTANCE = new LuckyBagGuideFragment$AdapterProducer$ContentHolderFactory();

    @Override
    public final BindingViewHolder<HomeLuckyBagContent> invoke(ViewGroup viewGroup) {
        return new HomeLuckyBagContentVH(viewGroup);
    }

    public LuckyBagGuideFragment$AdapterProducer$ContentHolderFactory() {
        // Arity 1 records that invoke takes one argument, the parent ViewGroup that the holder is
        // inflated into.
        super(1);
    }
}
