/*
 * Binds a lucky-bag title item into a recycler row by setting its content string as the row's
 * title text.
 */
package com.zendador.max.homepage.luckybag.fragment.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.homepage.databinding.HomeItemLuckyBagTitleBinding;
import com.zendador.max.homepage.luckybag.data.HomeLuckyBagTitle;
import com.zendador.mobile.adapter.BindingViewHolder;

import java.util.HashMap;

public final class HomeLuckyBagTitleVH extends BindingViewHolder<HomeLuckyBagTitle> {
    public final HomeItemLuckyBagTitleBinding binding;

    public HomeLuckyBagTitleVH(ViewGroup parent) {
        // Inflates without attaching to the parent, because RecyclerView adds the row itself; the
        // parent only gives the context and layout params.
        this(HomeItemLuckyBagTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public HomeLuckyBagTitleVH(ViewBinding viewBinding) {
        super(viewBinding);
        // Any binding other than the title layout's fails this cast with ClassCastException.
        binding = (HomeItemLuckyBagTitleBinding) viewBinding;
    }

    @Override
    public void onBind(Context context, HomeLuckyBagTitle item, int position, RecyclerView recyclerView, HashMap<String, Object> extra) {
        binding.title.setText(item.getContent());
    }
}
