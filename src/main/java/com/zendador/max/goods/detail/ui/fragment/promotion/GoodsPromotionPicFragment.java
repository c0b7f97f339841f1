/*
 * Shows a horizontal strip of up to six promotion pictures of the goods detail, passes a tapped
 * picture on to downloadImages, and opens a material detail sheet when the container is clicked. A
 * detail observer registered in autoInject calls updateList. updateList rereads the picture
 * material list and adds a see-more footer to the drag layout when there is more than one picture.
 * It then swaps the item decoration to match and fills the adapter. The click handlers set in
 * initView read the view model's current detail at click time.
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
import com.zendador.max.goods.databinding.GoodsFragmentPromotionPicBinding;
import com.zendador.max.goods.databinding.GoodsItemFooterSeeMoreBinding;
import com.zendador.max.goods.detail.adapter.promotion.GoodsPromotionPicAdapter;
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

public final class GoodsPromotionPicFragment extends GuangBaseFragment<GoodsFragmentPromotionPicBinding> {
    public static final Companion Companion = new Companion(null);
    
    public final GoodsPromotionPicAdapter adapter = new GoodsPromotionPicAdapter();
    /**
     * Root of the see-more footer currently inflated into dragLayout, or null; updateList removes
     * it before deciding whether to inflate a new one.
     */
    private View footerView;
    /**
     * Lazy handle: the view model is looked up only when getViewModel24 first calls getValue.
     */
    public final Lazy viewModel24$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, GoodsDetailVm.class, null, null, 6, null);
    
    public GoodsPromotionPicFragment() {
        super();
    }
    
    /**
     * Reports the see-more click first, then packs the material set, promotion description and
     * alias into an entry. Each of these is null when the detail or its promotion info is missing,
     * so the entry can carry three nulls.
     */
    public static final void openMaterialDetail(GoodsPromotionPicFragment fragment, View view) {
        GoodsDetailUtils.INSTANCE.reportSeeMoreClick();
        GoodsDetailBean value = fragment.getViewModel24().getDetail().getValue();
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
        // Uses the activity's fragment manager and passes 1 as the second argument, where the
        // video fragment passes 0.
        PromoteMaterialDetailFragment.Companion.create(fragment.requireActivity().getSupportFragmentManager(), 1, entry);
    }
    
    /**
     * Collects the non-null urls of the full picture list, not the adapter's trimmed list, and
     * hands them to downloadImages together with the tapped position. For urls [a, b] and position
     * 1, both urls go to downloadImages with 1, and a is tracked. Nothing is downloaded or tracked
     * when the list is missing or yields no url.
     */
    public static final void onPictureClick(GoodsPromotionPicFragment fragment, BaseQuickAdapter quickAdapter, View view, int position) {
        List<GoodsPromotionMaterial> materials = fragment.getPictureMaterials();
        ArrayList<String> urls;
        if (materials != null) {
            urls = new ArrayList<>();
            for (GoodsPromotionMaterial material : materials) {
                String materialUrl = material.getMaterialUrl();
                if (materialUrl != null) {
                    urls.add(materialUrl);
                }
            }
        } else {
            urls = null;
        }
        if (urls != null && !urls.isEmpty()) {
            GoodsDetailUtils.INSTANCE.downloadImages(fragment.requireContext(), urls, position);
            GoodsDetailTracker.trackMaterialPlay$default(GoodsDetailTracker.INSTANCE, false, false, CollectionsKt.firstOrNull(urls), 3, null);
        }
        // Logs a fixed message with the url list attached, or a different fixed message with no
        // extras when the material list is missing. An empty url list still takes the first
        // branch.
        if (urls != null) {
            Luke.INSTANCE.log("\u5546\u8be6\u63a8\u5e7f\u7d20\u6750\uff1a\u70b9\u51fb\u67e5\u770b\u56fe\u7247", null,
                    MapsKt.mapOf(TuplesKt.to("url", urls.toString())));
        } else {
            Luke.INSTANCE.log(
                    "\u5546\u8be6\u63a8\u5e7f\u7d20\u6750\uff1a\u70b9\u51fb\u67e5\u770b\u56fe\u7247\uff0curl \u4e3a\u7a7a", null, null);
        }
    }
    
    public static final void onDetailChanged(GoodsPromotionPicFragment fragment, GoodsDetailBean goodsDetailBean) {
        fragment.updateList();
    }
    
    @Override
    public void autoInject() {
        super.autoInject();
        GoodsPromotionPicFragment fragment = this;
        getViewModel24().getDetail().observe(this, bean -> onDetailChanged(fragment, bean));
    }
    
    public final void updateItemDecoration(boolean hasFooter) {
        RecyclerView view = getViewBinding().recyclerView;
        int itemDecorationCount = view.getItemDecorationCount();
        for (int i = 0; i < itemDecorationCount; i++) {
            view.removeItemDecorationAt(i);
        }
        // The new decoration keeps 8dp between items and 16dp before the first item. The end gap
        // is 8dp when a footer follows the strip and 16dp when the list ends it.
        AGDecoration.Builder builder = new AGDecoration.Builder().space(DensityUtils.dp2px(8));
        if (hasFooter) {
            builder.startSpace(DensityUtils.dp2px(16)).endSpace(DensityUtils.dp2px(8));
        } else {
            builder.startSpace(DensityUtils.dp2px(16)).endSpace(DensityUtils.dp2px(16));
        }
        view.addItemDecoration(builder.build());
    }
    
    public final GoodsDetailVm getViewModel24() {
        return (GoodsDetailVm) viewModel24$delegate.getValue();
    }
    
    /**
     * Returns null when the detail value, its promotion page info or its material set is absent;
     * otherwise it returns the set's picture list.
     */
    public final List<GoodsPromotionMaterial> getPictureMaterials() {
        GoodsDetailBean value = getViewModel24().getDetail().getValue();
        if (value != null) {
            GoodsPromotionPageItemInfo goodsPromotionPageItemInfo = value.getGoodsPromotionPageItemInfo();
            if (goodsPromotionPageItemInfo != null) {
                GoodsPromotionMaterialSet goodsPromotionMaterialSet = goodsPromotionPageItemInfo.getGoodsPromotionMaterialSet();
                if (goodsPromotionMaterialSet != null) {
                    return goodsPromotionMaterialSet.getPictureMaterialList();
                }
            }
        }
        return null;
    }
    
    @Override
    public GoodsFragmentPromotionPicBinding initViewBinding() {
        return GoodsFragmentPromotionPicBinding.inflate(getLayoutInflater());
    }
    
    public final void updateList() {
        List<GoodsPromotionMaterial> list = getPictureMaterials();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        int hasFooter;
        // Two or more pictures get the footer; zero or one do not. The flag is kept as an int
        // because each adapter entry takes it in that form.
        if (list.size() > 1) {
            hasFooter = 1;
        } else {
            hasFooter = 0;
        }
        // Removing first means no footer is left behind when the list drops to one picture, and a
        // fresh footer is inflated on each update that needs one.
        if (footerView != null) {
            getViewBinding().dragLayout.removeView(footerView);
            footerView = null;
        }
        if (hasFooter != 0) {
            // The previous footer is removed above, so at most one footer is attached.
            footerView = GoodsItemFooterSeeMoreBinding.inflate(getLayoutInflater(), getViewBinding().dragLayout, true).getRoot();
        }
        // The decoration's end gap must follow the footer decision, so this runs after the footer
        // is added or removed.
        updateItemDecoration(hasFooter != 0);
        // At most six pictures are shown
        if (list.size() > 6) {
            list = list.subList(0, 6);
        }
        // Example: eight materials give hasFooter 1, a footer, an 8dp end gap, and six entries
        // each carrying its url and the flag 1.
        Collection<GoodsPromotionPicAdapter.Entry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (GoodsPromotionMaterial material : list) {
            entries.add(new GoodsPromotionPicAdapter.Entry(material.getMaterialUrl(), hasFooter));
        }
        adapter.setList(entries);
    }
    
    @Override
    public void initView() {
        GoodsFragmentPromotionPicBinding binding = getViewBinding();
        GoodsPromotionPicFragment fragment = this;
        // A click on the drag layout itself, rather than on a picture, opens the material detail
        // sheet.
        binding.dragLayout.setOnClickListener(clickedView -> openMaterialDetail(fragment, clickedView));
        RecyclerView view = binding.recyclerView;
        // updateList later swaps this decoration for one with start
        // and end spacing.
        view.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        view.addItemDecoration(new AGDecoration.Builder().space(DensityUtils.dp2px(8)).build());
        // Taps on a picture item go to onPictureClick with the adapter position.
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> onPictureClick(fragment, quickAdapter, itemView, position));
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
        public final GoodsPromotionPicFragment instance() {
            GoodsPromotionPicFragment fragment = new GoodsPromotionPicFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
