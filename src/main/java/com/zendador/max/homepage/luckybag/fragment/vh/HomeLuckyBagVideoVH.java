/*
 * Shows a lucky-bag video row. onBind sets a fixed description span, the cover image, and the
 * item's time and title. A tap on the overlay opens GuangPreviewActivity with a one-entry list
 * built from the bound video's URL. The description span comes from TitleSpanProvider through a
 * per-holder Lazy and is first built when getTitleSpan reads it.
 */
package com.zendador.max.homepage.luckybag.fragment.vh;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.common.media.data.GuangPreviewEntry;
import com.zendador.max.common.media.ui.GuangPreviewActivity;
import com.zendador.max.homepage.databinding.HomeItemLuckyBagVideoBinding;
import com.zendador.max.homepage.luckybag.data.HomeLuckyBagVideo;
import com.zendador.mobile.adapter.BindingViewHolder;

import java.util.HashMap;

import kotlin.collections.ArraysKt;
import unnamed.ImageLoader2;
import unnamed.LazyFactory;
import kotlin.Lazy;

public final class HomeLuckyBagVideoVH extends BindingViewHolder<HomeLuckyBagVideo> {
    public final HomeItemLuckyBagVideoBinding binding;
    public final Lazy titleSpan$delegate;

    public HomeLuckyBagVideoVH(ViewGroup parent, Lifecycle lifecycle) {
        this(HomeItemLuckyBagVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public HomeLuckyBagVideoVH(ViewBinding viewBinding) {
        super(viewBinding);

        binding = (HomeItemLuckyBagVideoBinding) viewBinding;
        // Nothing is built here; TitleSpanProvider runs only when getTitleSpan first reads the
        // value.
        titleSpan$delegate = LazyFactory.lazy(TitleSpanProvider.INSTANCE);
        binding.overlayView.setOnClickListener(view -> {
            Context context = getContext();
            GuangPreviewEntry[] guangPreviewEntryArr = new GuangPreviewEntry[1];
            HomeLuckyBagVideo homeLuckyBagVideo = getItem();
            // The entry is built at tap time from getItem, so it uses the currently bound video. A
            // holder with no item passes a null URL instead of failing.
            guangPreviewEntryArr[0] = new GuangPreviewEntry(homeLuckyBagVideo != null ? homeLuckyBagVideo.getUrl() : null, 2, null, null, false, null, true);
            // Start index 0 points at the only entry in the list.
            GuangPreviewActivity.Companion.start(context, ArraysKt.asList(guangPreviewEntryArr), GuangPreviewActivity.HORIZONTAL, 0, false, false, 1, null, null);
        });
    }

    public final SpannableStringBuilder getTitleSpan() {
        return (SpannableStringBuilder) titleSpan$delegate.getValue();
    }

    @Override
    public void onBind(Context context, HomeLuckyBagVideo item, int position, RecyclerView recyclerView, HashMap<String, Object> extra) {
        // The description is the same text for every item; only the cover, title and subtitle
        // views carry item data.
        binding.descriptionText.setText(getTitleSpan());
        ImageLoader2.DefaultImpls.loadResource$default(binding.imageView, item.getImgCover(), 0, 0, null, false, 30, null);
        // titleText gets the item's time and subtitleText its title, not the other way round.
        binding.titleText.setText(item.getTime());
        binding.subtitleText.setText(item.getTitle());
    }
}
