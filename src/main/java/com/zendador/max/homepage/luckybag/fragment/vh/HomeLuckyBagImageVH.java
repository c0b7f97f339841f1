/*
 * Shows a lucky-bag image row. onBind sizes the image view from the item's ratio, then loads the
 * item's URL into it through ImageLoader2's default-argument helper.
 */
package com.zendador.max.homepage.luckybag.fragment.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.homepage.databinding.HomeItemLuckyBagImageBinding;
import com.zendador.max.homepage.luckybag.data.HomeLuckyBagImage;
import com.zendador.mobile.adapter.BindingViewHolder;
import com.youzan.yzimg.YzImgView;

import java.util.HashMap;

import unnamed.ImageLoader2;

public final class HomeLuckyBagImageVH extends BindingViewHolder<HomeLuckyBagImage> {
    public final HomeItemLuckyBagImageBinding binding;

    public HomeLuckyBagImageVH(ViewGroup parent) {
        this(HomeItemLuckyBagImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public HomeLuckyBagImageVH(ViewBinding viewBinding) {
        super(viewBinding);
        binding = (HomeItemLuckyBagImageBinding) viewBinding;
    }

    @Override
    public void onBind(Context context, HomeLuckyBagImage item, int position, RecyclerView recyclerView, HashMap<String, Object> extra) {
        YzImgView yzImgView = binding.image;
        // The ratio is set on every bind; otherwise a recycled view would keep the previous item's
        // shape.
        yzImgView.setAspectRatio(item.getRatio());
        // Only the view and the URL carry real values. The mask 30 (2+4+8+16) marks the four
        // placeholders 0, 0, null and false to take their declared defaults.
        ImageLoader2.DefaultImpls.loadResource$default(yzImgView, item.getUrl(), 0, 0, null, false, 30, null);
    }
}
