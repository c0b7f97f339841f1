/*
 * Creates the view holder for image items in the guide list. The adapter calls invoke with the
 * parent ViewGroup and receives a new HomeLuckyBagImageVH. A single shared INSTANCE is enough
 * because the factory holds no state.
 */
package com.zendador.max.homepage.luckybag.fragment;

import android.view.ViewGroup;

import com.zendador.max.homepage.luckybag.data.HomeLuckyBagImage;
import com.zendador.max.homepage.luckybag.fragment.vh.HomeLuckyBagImageVH;
import com.zendador.mobile.adapter.BindingViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class  LuckyBagGuideFragment$AdapterProducer$ImageHolderFactory extends Lambda<BindingViewHolder<HomeLuckyBagImage>> implements Function1<ViewGroup, BindingViewHolder<HomeLuckyBagImage>> {
    public static final LuckyBagGuideFragment$AdapterProducer$ImageHolderFactory INSTANCE = new LuckyBagGuideFragment$AdapterProducer$ImageHolderFactory();

    @Override
    public final BindingViewHolder<HomeLuckyBagImage> invoke(ViewGroup viewGroup) {
        return new HomeLuckyBagImageVH(viewGroup);
    }

    public LuckyBagGuideFragment$AdapterProducer$ImageHolderFactory() {
        // Arity 1 records that invoke takes one argument, the parent ViewGroup that the holder is
        // inflated into.
        super(1);
    }
}
