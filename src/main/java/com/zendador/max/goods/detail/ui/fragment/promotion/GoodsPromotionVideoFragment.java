/*
 * Shows a horizontal strip of up to three promotion videos of the goods detail, passes a tapped
 * video to downloadVideos, and opens a material detail sheet when the container is clicked.
 * autoInject observes the view model's detail, and each emission runs updateList. updateList
 * rereads the video material list, keeps or drops a single see-more footer in the drag layout
 * depending on whether there is more than one video, and swaps the item decoration to match. It
 * then fills the adapter with entries whose url prefers the transcoded one. Click handlers
 * installed in initView read either the adapter's entries or the current detail.
 */
package com.zendador.max.goods.detail.ui.fragment.promotion;

import kotlin.TuplesKt;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.goods.databinding.GoodsFragmentPromotionVideoBinding;
import com.zendador.max.goods.databinding.GoodsItemFooterSeeMoreBinding;
import com.zendador.max.goods.detail.adapter.promotion.GoodsPromotionVideoAdapter;
import com.zendador.max.goods.detail.data.GoodsDetailVm;
import com.zendador.max.goods.detail.data.bean.GoodsDetailBean;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionMaterial;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionMaterialSet;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageItemInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import com.zendador.log.Luke;
import unnamed.GoodsDetailUtils;
import kotlin.Lazy;
import unnamed.GoodsDetailTracker;
import kotlin.collections.MapsKt;
import unnamed.ViewModelHost;

public final class GoodsPromotionVideoFragment extends GuangBaseFragment<GoodsFragmentPromotionVideoBinding> {
    public static final Companion Companion = new Companion(null);
    
    public final GoodsPromotionVideoAdapter adapter = new GoodsPromotionVideoAdapter();
    /**
     * Lazy handle: the view model is looked up only when getViewModel25 first calls getValue.
     */
    public final Lazy viewModel25$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, GoodsDetailVm.class, null, null, 6, null);
    /**
     * Binding of the see-more footer inflated into dragLayout, or null when no footer is shown. It
     * is kept across updates so that the same footer can be reused.
     */
    private GoodsItemFooterSeeMoreBinding footerBinding;
    
    public GoodsPromotionVideoFragment() {
        super();
    }
    
    /**
     * Reports the see-more click, then builds the entry from the material set, promotion
     * description and alias, each null when the detail or its promotion info is missing. It passes
     * 0 as the second argument, where the picture fragment passes 1.
     */
    public static final void openMaterialDetail(GoodsPromotionVideoFragment fragment, View view) {
        GoodsDetailUtils.INSTANCE.reportSeeMoreClick();
        GoodsDetailBean value = fragment.getViewModel25().getDetail().getValue();
        GoodsPromotionPageItemInfo goodsPromotionPageItemInfo;
        if (value != null) {
            goodsPromotionPageItemInfo = value.getGoodsPromotionPageItemInfo();
        } else {
            goodsPromotionPageItemInfo = null;
        }
        PromoteMaterialDetailFragment.Entry entry = new PromoteMaterialDetailFragment.Entry(
                goodsPromotionPageItemInfo != null ? goodsPromotionPageItemInfo.getGoodsPromotionMaterialSet() : null,
                goodsPromotionPageItemInfo != null ? goodsPromotionPageItemInfo.getPromotionDescStr() : null,
                goodsPromotionPageItemInfo != null ? goodsPromotionPageItemInfo.getAlias() : null);
        PromoteMaterialDetailFragment.Companion.create(fragment.requireActivity().getSupportFragmentManager(), 0, entry);
    }
    
    /**
     * Uses the url of the tapped adapter entry, which updateList has already chosen as transcoded
     * or original. Only that video is passed to downloadVideos, as a one-item list with index 0,
     * and then tracked. A position outside the data or a null url skips both and logs a different
     * fixed message. Unlike the article tap, an empty url is still passed on.
     */
    public static final void onVideoClick(GoodsPromotionVideoFragment fragment, BaseQuickAdapter quickAdapter, View view, int position) {
        GoodsPromotionVideoAdapter.Entry entry = CollectionsKt.getOrNull(fragment.adapter.getData(), position);
        String url;
        if (entry != null) {
            url = entry.getUrl();
        } else {
            url = null;
        }
        if (url != null) {
            GoodsDetailUtils.INSTANCE.downloadVideos(fragment.requireContext(), CollectionsKt.listOf(url), 0);
            GoodsDetailTracker.trackMaterialPlay$default(GoodsDetailTracker.INSTANCE, false, false, url, 2, null);
        }
        if (url != null) {
            Luke.INSTANCE.log("\u5546\u8be6\u63a8\u5e7f\u7d20\u6750\uff1a\u70b9\u51fb\u64ad\u653e\u89c6\u9891", null,
                    MapsKt.mapOf(TuplesKt.to("url", url)));
        } else {
            Luke.INSTANCE.log(
                    "\u5546\u8be6\u63a8\u5e7f\u7d20\u6750\uff1a\u70b9\u51fb\u64ad\u653e\u89c6\u9891\uff0curl \u4e3a\u7a7a", null, null);
        }
    }
    
    public static final void onDetailChanged(GoodsPromotionVideoFragment fragment, GoodsDetailBean goodsDetailBean) {
        fragment.updateList();
    }
    
    @Override
    public void autoInject() {
        super.autoInject();
        GoodsPromotionVideoFragment fragment = this;
        getViewModel25().getDetail().observe(this, bean -> onDetailChanged(fragment, bean));
    }
    
    public final void updateItemDecoration(boolean hasFooter) {
        RecyclerView view = getViewBinding().recyclerView;
        // The replacement decoration keeps 8dp between items and 16dp before the first item. It
        // ends with 8dp when the footer follows the strip and 16dp otherwise.
        int itemDecorationCount = view.getItemDecorationCount();
        for (int i = 0; i < itemDecorationCount; i++) {
            view.removeItemDecorationAt(i);
        }
        AGDecoration.Builder builder = new AGDecoration.Builder().space(DensityUtils.dp2px(8));
        if (hasFooter) {
            builder.startSpace(DensityUtils.dp2px(16)).endSpace(DensityUtils.dp2px(8));
        } else {
            builder.startSpace(DensityUtils.dp2px(16)).endSpace(DensityUtils.dp2px(16));
        }
        view.addItemDecoration(builder.build());
    }
    
    public final GoodsDetailVm getViewModel25() {
        return (GoodsDetailVm) viewModel25$delegate.getValue();
    }
    
    /**
     * Returns null when the detail value, its promotion page info or its material set is absent;
     * otherwise it returns the set's video list.
     */
    public final List<GoodsPromotionMaterial> getVideoMaterials() {
        GoodsDetailBean value = getViewModel25().getDetail().getValue();
        if (value != null) {
            GoodsPromotionPageItemInfo goodsPromotionPageItemInfo = value.getGoodsPromotionPageItemInfo();
            if (goodsPromotionPageItemInfo != null) {
                GoodsPromotionMaterialSet goodsPromotionMaterialSet = goodsPromotionPageItemInfo.getGoodsPromotionMaterialSet();
                if (goodsPromotionMaterialSet != null) {
                    return goodsPromotionMaterialSet.getVideoMaterialList();
                }
            }
        }
        return null;
    }
    
    @Override
    public GoodsFragmentPromotionVideoBinding initViewBinding() {
        return GoodsFragmentPromotionVideoBinding.inflate(getLayoutInflater());
    }
    
    public final void updateList() {
        List<GoodsPromotionMaterial> list = getVideoMaterials();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        int hasFooter;
        // Two or more videos get the footer. The int flag is also handed to every adapter entry.
        if (list.size() > 1) {
            hasFooter = 1;
        } else {
            hasFooter = 0;
        }
        // The parent check catches a binding whose root is not a child of the current dragLayout,
        // for example when dragLayout is a new view, and inflates a fresh footer in that case.
        if (hasFooter != 0 && (footerBinding == null
                || footerBinding.getRoot().getParent() != getViewBinding().dragLayout)) {
            // The footer view is attached to the container once; later updates reuse it, and a
            // list that shrinks to one video drops it.
            footerBinding = GoodsItemFooterSeeMoreBinding.inflate(getLayoutInflater(), getViewBinding().dragLayout, true);
        } else if (hasFooter == 0 && footerBinding != null) {
            getViewBinding().dragLayout.removeView(footerBinding.getRoot());
            footerBinding = null;
        }
        // Must run after the footer decision, because the end gap depends on it.
        updateItemDecoration(hasFooter != 0);
        // At most three videos are shown
        if (list.size() > 3) {
            list = list.subList(0, 3);
        }
        Collection<GoodsPromotionVideoAdapter.Entry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (GoodsPromotionMaterial material : list) {
            // Prefer the transcoded url when there is one
            String materialTransUrl = material.getMaterialTransUrl();
            // Example: a material with trans url t and url u uses t. With a null or empty trans
            // url it uses u, which may itself be null. The entry also carries the cover, the
            // duration and the footer flag.
            String url = (materialTransUrl == null || materialTransUrl.length() == 0)
                    ? material.getMaterialUrl() : material.getMaterialTransUrl();
            entries.add(new GoodsPromotionVideoAdapter.Entry(url, material.getCoverUrl(), material.getDuration(), hasFooter));
        }
        adapter.setList(entries);
    }
    
    @Override
    public void initView() {
        GoodsFragmentPromotionVideoBinding binding = getViewBinding();
        GoodsPromotionVideoFragment fragment = this;
        // A click on the drag layout, outside the video items, opens the material detail sheet.
        binding.dragLayout.setOnClickListener(clickedView -> openMaterialDetail(fragment, clickedView));
        RecyclerView view = binding.recyclerView;
        // updateList replaces this decoration with one that adds
        // start and end spacing.
        view.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        view.addItemDecoration(new AGDecoration.Builder().space(DensityUtils.dp2px(8)).build());
        // Taps on a video item go to onVideoClick with the adapter position.
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> onVideoClick(fragment, quickAdapter, itemView, position));
        view.setAdapter(adapter);
    }
    
    @Override
    public void initData() {
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        /**
         * Builds a fragment with an empty arguments bundle attached.
         */
        public final GoodsPromotionVideoFragment instance() {
            GoodsPromotionVideoFragment fragment = new GoodsPromotionVideoFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
