/*
 * Shows up to three promotion articles of the goods detail in a vertical list and opens an
 * article's url when it is tapped. autoInject subscribes to the view model's detail LiveData, and
 * each emission calls updateList. updateList rereads the current detail value, walks the nested
 * promotion info down to the article material list, trims it and hands entries to the adapter.
 * initView sets up the RecyclerView, its spacing and the click listener that routes taps to
 * onArticleClick.
 */
package com.zendador.max.goods.detail.ui.fragment.promotion;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.goods.databinding.GoodsFragmentPromotionBinding;
import com.zendador.max.goods.detail.adapter.promotion.GoodsPromotionArticleAdapter;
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
import kotlin.Lazy;
import unnamed.Navigator2;
import unnamed.GoodsDetailTracker;
import unnamed.ViewModelHost;

public final class GoodsPromotionArticleFragment extends GuangBaseFragment<GoodsFragmentPromotionBinding> {
    public static final Companion Companion = new Companion(null);
    
    /**
     * Created with the fragment, so initView attaches and updateList fills this same instance, and
     * onArticleClick reads its current data back by position.
     */
    public final GoodsPromotionArticleAdapter adapter = new GoodsPromotionArticleAdapter();
    /**
     * Lazy handle: the view model is looked up only when getViewModel23 first calls getValue.
     */
    public final Lazy viewModel23$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, GoodsDetailVm.class, null, null, 6, null);
    
    public GoodsPromotionArticleFragment() {
        super();
    }
    
    /**
     * getOrNull turns a position outside the adapter's data into null instead of throwing. A null
     * or empty url makes the tap do nothing; otherwise the url is opened in the fragment's context
     * and the article check is tracked with the entry's original url.
     */
    public static final void onArticleClick(GoodsPromotionArticleFragment fragment, BaseQuickAdapter quickAdapter, View view, int position) {
        GoodsPromotionArticleAdapter.Entry entry = CollectionsKt.getOrNull(fragment.adapter.getData(), position);
        String url;
        if (entry != null) {
            url = entry.getUrl();
        } else {
            url = null;
        }
        if (url != null && url.length() != 0) {
            Navigator2.open$default(Navigator2.INSTANCE, fragment.requireContext(), url, null, 0, 0, 0, 0, 124, null);
            GoodsDetailTracker.trackArticleCheck$default(GoodsDetailTracker.INSTANCE, false, entry.getOriginalUrl(), 1, null);
        }
    }
    
    /**
     * The emitted bean is not used, because updateList reads the detail's current value itself.
     */
    public static final void onDetailChanged(GoodsPromotionArticleFragment fragment, GoodsDetailBean bean) {
        fragment.updateList();
    }
    
    @Override
    public void autoInject() {
        super.autoInject();
        GoodsPromotionArticleFragment fragment = this;
        // Observing with this fragment as lifecycle owner ties the subscription to its lifecycle,
        // and every detail emission rebuilds the list.
        getViewModel23().getDetail().observe(this, bean -> onDetailChanged(fragment, bean));
    }
    
    public final GoodsDetailVm getViewModel23() {
        return (GoodsDetailVm) viewModel23$delegate.getValue();
    }
    
    public final void updateList() {
        List<GoodsPromotionMaterial> list = getArticleMaterials();
        if (list == null) {
            // A missing chain becomes an empty list, so the adapter is cleared rather than left
            // showing older articles.
            list = CollectionsKt.emptyList();
        }
        list.size();
        // At most three articles are shown
        if (list.size() > 3) {
            list = list.subList(0, 3);
        }
        // Each kept material becomes an entry of target key, title and url, with 0 as the last
        // argument. For example, five materials are cut to the first three and yield three
        // entries.
        Collection<GoodsPromotionArticleAdapter.Entry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (GoodsPromotionMaterial material : list) {
            entries.add(new GoodsPromotionArticleAdapter.Entry(material.getTargetKey(), material.getMaterialTitle(),
                    material.getMaterialUrl(), 0));
        }
        adapter.setList(entries);
    }
    
    /**
     * Returns null when the detail value, its promotion page info or its material set is absent,
     * so callers must handle null. When the set is present, its article list is returned as is.
     */
    public final List<GoodsPromotionMaterial> getArticleMaterials() {
        GoodsDetailBean value = getViewModel23().getDetail().getValue();
        if (value != null) {
            GoodsPromotionPageItemInfo goodsPromotionPageItemInfo = value.getGoodsPromotionPageItemInfo();
            if (goodsPromotionPageItemInfo != null) {
                GoodsPromotionMaterialSet goodsPromotionMaterialSet = goodsPromotionPageItemInfo.getGoodsPromotionMaterialSet();
                if (goodsPromotionMaterialSet != null) {
                    return goodsPromotionMaterialSet.getArticalMaterialList();
                }
            }
        }
        return null;
    }
    
    @Override
    public GoodsFragmentPromotionBinding initViewBinding() {
        return GoodsFragmentPromotionBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public void initView() {
        RecyclerView view = getViewBinding().recyclerView;
        view.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // Keeps 12dp between items and 16dp before the first and after the last, each converted to
        // pixels.
        view.addItemDecoration(new AGDecoration.Builder().space(DensityUtils.dp2px(12)).startSpace(DensityUtils.dp2px(16))
                .endSpace(DensityUtils.dp2px(16)).build());
        GoodsPromotionArticleFragment fragment = this;
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> onArticleClick(fragment, quickAdapter, itemView, position));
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
        public final GoodsPromotionArticleFragment instance() {
            GoodsPromotionArticleFragment fragment = new GoodsPromotionArticleFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
