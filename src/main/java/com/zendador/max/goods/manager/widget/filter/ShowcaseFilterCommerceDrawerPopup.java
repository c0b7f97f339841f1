/*
 * A right-side drawer edits a GoodsListSearchParam for the commerce channel: category, estimated
 * commission range and price range. initData copies the current param into the range views, and
 * initView wires the views. Each change writes into searchParam and calls applyFilter, which posts
 * a RefreshGoodsFilterEvent on AppEventBus carrying COMMERCE, the param and filterSource. The
 * drawer runs no query itself, and setResultCount is the public way to put a count on the confirm
 * button. A SkeletonHelper, built lazily and bound to the scroll view, switches the state shown
 * over the filter content.
 */
package com.zendador.max.goods.manager.widget.filter;

import unnamed.AppEventBus;

import kotlin.LazyKt;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import com.zendador.max.common.ui.GuangBaseDrawerPopView;
import com.zendador.max.goods.databinding.GoodsLayoutFilterCommerceDrawerPopBinding;
import com.zendador.max.goods.manager.data.GoodsChannelType;
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem;
import com.zendador.max.goods.manager.data.GoodsListSearchParam;
import com.zendador.max.goods.manager.data.event.RefreshGoodsFilterEvent;
import com.zendador.max.goods.manager.widget.filter.item.FilterItemGoodsCategoryView;
import com.zendador.max.widget.state.view.GlobalLoadingView;

import java.util.List;

import com.lxj.xpopup.XPopup;
import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.LayoutIds;
import kotlin.Lazy;
import unnamed.Navigator2;
import kotlin.Pair;
import com.lxj.xpopup.enums.PopupPosition;
import unnamed.ResultProducer;
import unnamed.SkeletonFactory;
import unnamed.SkeletonHelper;
import unnamed.StateViewFactory;
import kotlin.text.StringsKt;
import unnamed.UrlConfig;
import unnamed.ViewTouchKt;

/**
 * 公共货源 筛选popup
 */
@SuppressLint("ViewConstructor")
public final class ShowcaseFilterCommerceDrawerPopup extends GuangBaseDrawerPopView<GoodsLayoutFilterCommerceDrawerPopBinding> {
    public static final Companion companion = new Companion(null);
    public final FragmentActivity activity2;
    /**
     * The field holds the caller's object by reference. Until the reset button swaps in a new
     * instance, every listener change writes into the caller's param in place.
     */
    public GoodsListSearchParam searchParam;
    /**
     * Passed unchanged into every RefreshGoodsFilterEvent this drawer posts.
     */
    public final String filterSource;
    /**
     * When true, the search entry is shown and opens the goods channel page. When false, the entry
     * is hidden and the title is set to the filter title instead.
     */
    public final boolean showDetailEntry;
    /**
     * Built on the first getStateHolder call, which binds to getViewBinding().scrollView, so that
     * first call must come after the view binding exists.
     */
    public final Lazy stateHolderLazy;

    /**
     * A null or empty list hides the category view; otherwise its items are set once in initView.
     * A later setCategoryList only replaces this field and does not reach the view.
     */
    public List<GoodsLabelInfoItem> categoryList;

    public interface RangeListener {
        void onRangeChanged(String from, String to);
    }

    public ShowcaseFilterCommerceDrawerPopup(FragmentActivity activity, GoodsListSearchParam searchParam, String filterSource, boolean showDetailEntry, List<GoodsLabelInfoItem> categoryList) {
        super(activity);
        this.activity2 = activity;
        this.searchParam = searchParam;
        this.filterSource = filterSource;
        this.showDetailEntry = showDetailEntry;
        this.categoryList = categoryList;
        this.stateHolderLazy = LazyKt.lazy(new ResultProducer<SkeletonHelper>() {
            @Override
            public final SkeletonHelper invoke() {
                SkeletonFactory skeletonFactory = SkeletonFactory.INSTANCE;
                // Loading state shows a plain loading view without text
                StateViewFactory stateViewFactory = new StateViewFactory(null, 1, null) {
                    @Override
                    public View createLoadingView(Context context) {
                        GlobalLoadingView view = new GlobalLoadingView(context, null, 0, 6, null);
                        view.setStatus(new GlobalLoadingView.LoadingStatusVo("", 0.0F, 2, null));
                        return view;
                    }
                };
                return skeletonFactory.create(stateViewFactory).bind(ShowcaseFilterCommerceDrawerPopup.this.getViewBinding().scrollView);
            }
        });
    }

    private final SkeletonHelper getStateHolder() {
        return (SkeletonHelper) this.stateHolderLazy.getValue();
    }

    /**
     * Calls showLoading, which sets state 1, then writes the count into the confirm button through
     * the confirmCountFormat resource; for example, 42 is formatted into that string.
     */
    public final void setResultCount(int resultCount) {
        showLoading();
        getViewBinding().primaryButton.setText(
                DensityUtils.getStringFormat(AppResourceIds.confirmCountFormat, Integer.valueOf(resultCount))
        );
    }

    @Override
    public GoodsLayoutFilterCommerceDrawerPopBinding initViewBinding() {
        return GoodsLayoutFilterCommerceDrawerPopBinding.inflate(LayoutInflater.from(activity2));
    }

    @Override
    public int getImplLayoutId() {
        return LayoutIds.filterCommerceDrawerPop;
    }

    @Override
    public void initData() {
        GoodsListSearchParam param = searchParam;
        GoodsLayoutFilterCommerceDrawerPopBinding binding = getViewBinding();
        // Price bounds are stored as strings and parsed with toLongOrNull. For example, "120" is
        // restored as 120, while null or a non-numeric string is restored as null.
        binding.priceView.restoreRange(new Pair<>(param.getFromPrice() != null ? StringsKt.toLongOrNull(param.getFromPrice()) : null, param.getToPrice() != null ? StringsKt.toLongOrNull(param.getToPrice()) : null));
        // Commission bounds are passed to the view as they are, with no parsing.
        binding.commissionView.restoreRange(new Pair<>(param.getFromEstimationCommission(), param.getToEstimationCommission()));
    }

    @Override
    public void initView() {
        GoodsLayoutFilterCommerceDrawerPopBinding binding = getViewBinding();
        if (this.showDetailEntry) {
            binding.searchView.setVisibility(View.VISIBLE);
            // Opens the goods channel page, passing COMMERCE's type number as a string under
            // goods_channel_type.
            binding.searchView.setOnClickListener(v ->
                    Navigator2.navigate$default(Navigator2.INSTANCE, getContext(), UrlConfig.INSTANCE.getGoodsChannelPageUrl(), BundleKt.bundleOf(new Pair<>("goods_channel_type", String.valueOf(GoodsChannelType.COMMERCE.getType())), new Pair<>("flutter", "0")), 0, 0, 0, 0, 120, null));
        } else {
            binding.titleView.setText(DensityUtils.getString(AppResourceIds.filterTitle));
            binding.searchView.setVisibility(View.GONE);
        }
        if (this.categoryList == null || this.categoryList.isEmpty()) {
            binding.goodsCategoryView.setVisibility(View.GONE);
        } else {
            binding.goodsCategoryView.setItems(this.categoryList);
        }
        // Reset clears all three views, replaces searchParam with a new default instance instead
        // of clearing fields, and posts that instance. The caller's original object keeps its old
        // values.
        binding.secondaryButton.setOnClickListener(v -> {
            binding.goodsCategoryView.clearSelection();
            binding.commissionView.reset();
            binding.priceView.reset();

            // A fresh param: every field takes its default.
            searchParam = new GoodsListSearchParam();
            applyFilter();
        });
        binding.goodsCategoryView.setListener(new FilterItemGoodsCategoryView.OnCategorySelectListener() {
            @Override
            public void onCategorySelected(GoodsLabelInfoItem labelInfoItem) {
                // A null item clears the category; otherwise the numeric id is stored as a decimal
                // string, so id 7 becomes "7".
                searchParam.setCategoryId(labelInfoItem != null ? Long.valueOf(labelInfoItem.getId()).toString() : null);
                applyFilter();
            }
        });
        binding.commissionView.setOnRangeListener(new RangeListener() {
            @Override
            public void onRangeChanged(String from, String to) {
                // Both bounds are stored as given and applied at once, so every range change posts
                // its own event.
                searchParam.setFromEstimationCommission(from);
                searchParam.setToEstimationCommission(to);
                applyFilter();
            }
        });
        binding.priceView.setOnRangeListener(new RangeListener() {
            @Override
            public void onRangeChanged(String from, String to) {
                searchParam.setFromPrice(from);
                searchParam.setToPrice(to);
                applyFilter();
            }
        });
        binding.primaryButton.setOnClickListener(v -> {
            // Confirm only runs OooOOOo, because the filter was already posted each time a field
            // changed.
            OooOOOo();
        });
    }

    public final void applyFilter() {
        // This method sets state 3 and showLoading sets state 1; whichever runs first also builds
        // the lazy SkeletonHelper.
        getStateHolder().setState(3);
        AppEventBus.INSTANCE.post(new RefreshGoodsFilterEvent(GoodsChannelType.COMMERCE, searchParam, filterSource));
    }

    public final void showLoading() {
        getStateHolder().setState(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev != null) {
            ViewTouchKt.isTouchOutside(ev, findFocus(), false, false, null, 14, null);
        }

        return super.dispatchTouchEvent(ev);
    }

    public final List<GoodsLabelInfoItem> getCategoryList() {
        return categoryList;
    }

    public final void setCategoryList(List<GoodsLabelInfoItem> list) {
        categoryList = list;
    }

    public final GoodsListSearchParam getSearchParam() {
        return searchParam;
    }

    public final void setSearchParam(GoodsListSearchParam goodsListSearchParam) {
        searchParam = goodsListSearchParam;
    }

    public static final class Companion {

        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static ShowcaseFilterCommerceDrawerPopup show$default(Companion companion, FragmentActivity activity, GoodsListSearchParam searchParam, String filterSource, boolean showDetailEntry, List categoryList, int mask, Object marker) {
            // Bit 8 stands for showDetailEntry and bit 16 for categoryList, and a set bit replaces
            // the passed value with its default. Example: mask 24 gives showDetailEntry true and
            // categoryList null whatever was passed, while mask 0 keeps both. The call goes to the
            // companion argument, not to the static instance.
            if ((mask & 8) != 0) {
                showDetailEntry = true;
            }
            if ((mask & 16) != 0) {
                categoryList = null;
            }
            return companion.show(activity, searchParam, filterSource, showDetailEntry, categoryList);
        }

        public final ShowcaseFilterCommerceDrawerPopup show(FragmentActivity activity, GoodsListSearchParam searchParam, String filterSource, boolean showDetailEntry, List<GoodsLabelInfoItem> categoryList) {
            ShowcaseFilterCommerceDrawerPopup popup = new ShowcaseFilterCommerceDrawerPopup(activity, searchParam, filterSource, showDetailEntry, categoryList);
            // The drawer slides in from the right over a dimmed background, can be dragged, is
            // dismissed by a tap outside and is destroyed on dismiss. Each show builds a new
            // instance.
            XPopup.Builder builder = new XPopup.Builder(activity)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(true)
                    .isDestroyOnDismiss(true)
                    .popupPosition(PopupPosition.Right)
                    .isDarkTheme(false)
                    .enableDrag(true);
            builder
                    .asCustom(popup)
                    .show();
            // Returned so the caller can call setResultCount, setSearchParam or setCategoryList on
            // the open drawer.
            return popup;
        }
    }
}
