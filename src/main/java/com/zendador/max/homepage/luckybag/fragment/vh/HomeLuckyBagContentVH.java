/*
 * Binds a lucky-bag content item into a recycler row by putting its content string into the row's
 * single text view.
 */
package com.zendador.max.homepage.luckybag.fragment.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.homepage.databinding.HomeItemLuckyBagContentBinding;
import com.zendador.max.homepage.luckybag.data.HomeLuckyBagContent;
import com.zendador.mobile.adapter.BindingViewHolder;

import java.util.HashMap;

public final class HomeLuckyBagContentVH extends BindingViewHolder<HomeLuckyBagContent> {
    public final HomeItemLuckyBagContentBinding binding;

    /**
     * Inflates without attaching, since RecyclerView attaches the row itself; the parent only
     * supplies the context and the layout params.
     */
    public HomeLuckyBagContentVH(ViewGroup parent) {
        this(HomeItemLuckyBagContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public HomeLuckyBagContentVH(ViewBinding viewBinding) {
        super(viewBinding);
        // The cast throws ClassCastException if a binding of any other layout is passed.
        binding = (HomeItemLuckyBagContentBinding) viewBinding;
    }

    @Override
    public void onBind(Context context, HomeLuckyBagContent item, int position, RecyclerView recyclerView, HashMap<String, Object> extra) {
        // Runs on every bind, so a recycled row always shows the new item's text.
        binding.text.setText(item.getContent());
    }
}
