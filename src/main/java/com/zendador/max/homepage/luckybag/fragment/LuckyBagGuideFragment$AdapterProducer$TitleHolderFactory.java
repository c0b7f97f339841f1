/*
 * Creates the view holder for title items in the guide list. The adapter calls invoke with the
 * parent ViewGroup and receives a new HomeLuckyBagTitleVH. A single shared INSTANCE is enough
 * because the factory holds no state.
 */
package com.zendador.max.homepage.luckybag.fragment;

import android.view.ViewGroup;

import com.zendador.max.homepage.luckybag.data.HomeLuckyBagTitle;
import com.zendador.max.homepage.luckybag.fragment.vh.HomeLuckyBagTitleVH;
import com.zendador.mobile.adapter.BindingViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class  LuckyBagGuideFragment$AdapterProducer$TitleHolderFactory extends Lambda<BindingViewHolder<HomeLuckyBagTitle>> implements Function1<ViewGroup, BindingViewHolder<HomeLuckyBagTitle>> {
    public static final LuckyBagGuideFragment$AdapterProducer$TitleHolderFactory INSTANCE = new LuckyBagGuideFragment$AdapterProducer$TitleHolderFactory();

    @Override
    public final BindingViewHolder<HomeLuckyBagTitle> invoke(ViewGroup viewGroup) {
        return new HomeLuckyBagTitleVH(viewGroup);
    }

    public LuckyBagGuideFragment$AdapterProducer$TitleHolderFactory() {
        // Arity 1 records that invoke takes one argument, the parent ViewGroup that the holder is
        // inflated into.
        super(1);
    }
}
