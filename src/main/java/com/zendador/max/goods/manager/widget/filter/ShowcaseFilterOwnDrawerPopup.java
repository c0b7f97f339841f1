/*
 * Shows a right-side drawer popup that filters own-channel goods by category and price range,
 * built and displayed through Companion.showPopup. The popup keeps one GoodsListSearchParam that
 * the category and price listeners edit in place. After each edit, refreshGoods puts the content
 * area's state holder into state 3 and posts a RefreshGoodsFilterEvent on the app event bus,
 * carrying the OWN channel, that parameter object and tagId. A caller holding the returned popup
 * can then call showResultCount, which switches the holder to state 1 and writes the count into
 * the confirm button. Reset clears both filter views, swaps in a new parameter object and
 * refreshes; confirm only dismisses.
 */
package com.zendador.max.goods.manager.widget.filter;

import kotlin.Pair;

import unnamed.AppEventBus;

import kotlin.text.StringsKt;
import kotlin.LazyKt;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import com.zendador.max.common.ui.GuangBaseDrawerPopView;
import com.zendador.max.goods.databinding.GoodsLayoutFilterOwnDrawerPopBinding;
import com.zendador.max.goods.manager.data.GoodsChannelType;
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem;
import com.zendador.max.goods.manager.data.GoodsListSearchParam;
import com.zendador.max.goods.manager.data.event.RefreshGoodsFilterEvent;
import com.zendador.max.goods.manager.widget.filter.item.FilterItemGoodsCategoryView;

import java.util.List;

import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.Navigator2;
import com.lxj.xpopup.XPopup;
import unnamed.DensityUtils;
import unnamed.ResultProducer;
import unnamed.SkeletonFactory;
import unnamed.SkeletonHelper;
import com.lxj.xpopup.enums.PopupPosition;
import unnamed.UrlConfig;
import unnamed.ViewIds;

@SuppressLint("ViewConstructor")
public final class ShowcaseFilterOwnDrawerPopup extends GuangBaseDrawerPopView<GoodsLayoutFilterOwnDrawerPopBinding> {
    public static final Companion Companion = new Companion(null);
    public final FragmentActivity activity;
    /**
     * The listeners edit this object in place, so the instance passed to the constructor receives
     * the edits until a reset replaces it with a new instance.
     */
    public GoodsListSearchParam searchParam;
    public final String tagId;
    public final boolean showHelpLink;
    public List<GoodsLabelInfoItem> categoryList;
    /**
     * Holds the SkeletonHelper lazily: it is built on the first getStateHolder call, so the
     * binding's layoutContent is looked up then rather than in the constructor.
     */
    public final Lazy stateHolder$delegate;

    public ShowcaseFilterOwnDrawerPopup(FragmentActivity activity, GoodsListSearchParam searchParam, String tagId,
            boolean showHelpLink, List<GoodsLabelInfoItem> categoryList) {
        super(activity);
        this.activity = activity;
        this.searchParam = searchParam;
        this.tagId = tagId;
        this.showHelpLink = showHelpLink;
        this.categoryList = categoryList;
        final class StateHolderInitializer extends Lambda<SkeletonHelper> implements ResultProducer<SkeletonHelper> {
            @Override
            public final SkeletonHelper invoke() {
                return SkeletonFactory.Companion.with(new LoadingViewFactory())
                        .attach(ShowcaseFilterOwnDrawerPopup.this.getViewBinding().layoutContent);
            }

            public StateHolderInitializer() {
                super(0);
            }
        }
        stateHolder$delegate = LazyKt.lazy(new StateHolderInitializer());
    }

    public static final void requestRefresh(ShowcaseFilterOwnDrawerPopup popup) {
        popup.refreshGoods();
    }

    /**
     * The views are cleared before searchParam is replaced, and the refresh is posted last, so the
     * event carries the fresh parameter object.
     */
    public static final void onResetClick(GoodsLayoutFilterOwnDrawerPopBinding binding, ShowcaseFilterOwnDrawerPopup popup,
            View view) {
        binding.categoryView.clearSelection();
        binding.priceView.reset();
        popup.searchParam = new GoodsListSearchParam();
        popup.refreshGoods();
    }

    public static final void onHelpLinkClick(ShowcaseFilterOwnDrawerPopup popup, View view) {
        // Opens the goods help route with the OWN channel type passed as a string under
        // goods_channel_type and flutter set to "0".
        Navigator2.navigate$default(Navigator2.INSTANCE, popup.getContext(), UrlConfig.INSTANCE.getGoodsHelpRoute(),
                BundleKt.bundleOf(new Pair("goods_channel_type", String.valueOf(GoodsChannelType.OWN.getType())),
                new Pair("flutter", "0")), 0, 0, 0, 0, 120, null);
    }

    /**
     * Confirm posts nothing itself; the filter was already sent by the refresh after each edit.
     */
    public static final void onConfirmClick(ShowcaseFilterOwnDrawerPopup popup, View view) {
        popup.dismiss();
    }

    private final SkeletonHelper getStateHolder() {
        return (SkeletonHelper) stateHolder$delegate.getValue();
    }

    /**
     * Every filter change funnels through here; the event carries the current searchParam
     * reference together with tagId.
     */
    public final void refreshGoods() {
        getStateHolder().showState(3);
        AppEventBus.INSTANCE.post(new RefreshGoodsFilterEvent(GoodsChannelType.OWN, searchParam, tagId));
    }

    @Override
    public GoodsLayoutFilterOwnDrawerPopBinding initViewBinding() {
        return GoodsLayoutFilterOwnDrawerPopBinding.inflate(LayoutInflater.from(activity));
    }

    public final void showLoading() {
        getStateHolder().showState(1);
    }

    /**
     * Switches the holder to state 1 through showLoading, then formats count into
     * goods_filter_result_count for the confirm button text.
     */
    public final void showResultCount(int count) {
        showLoading();
        getViewBinding().btnConfirm
                .setText(DensityUtils.getStringFormat(AppResourceIds.goods_filter_result_count, Integer.valueOf(count)));
    }

    public final List<GoodsLabelInfoItem> getCategoryList() {
        return categoryList;
    }

    @Override
    public int getImplLayoutId() {
        return ViewIds.goods_layout_filter_own_drawer_pop;
    }

    public final GoodsListSearchParam getSearchParam() {
        return searchParam;
    }

    @Override
    public void initData() {
        // searchParam must be non-null here. Each price bound is parsed as a Long, and a missing
        // or non-numeric string becomes null; for example fromPrice "12" and toPrice "abc" restore
        // the range (12, null).
        GoodsListSearchParam param = searchParam;
        String fromPrice;
        String toPrice;
        getViewBinding().priceView
                .restoreRange(new Pair<>((fromPrice = param.getFromPrice()) != null ? StringsKt.toLongOrNull(fromPrice) : null,
                (toPrice = param.getToPrice()) != null ? StringsKt.toLongOrNull(toPrice) : null));
    }

    @Override
    public void initView() {
        GoodsLayoutFilterOwnDrawerPopBinding viewBinding = getViewBinding();
        // With the help link shown, the title keeps its layout text; without it, the title is set
        // from goods_filter_title and the link is hidden.
        if (showHelpLink) {
            viewBinding.helpLink.setVisibility(View.VISIBLE);
            viewBinding.helpLink.setOnClickListener(view -> onHelpLinkClick(this, view));
        } else {
            viewBinding.tvTitle.setText(DensityUtils.getString(AppResourceIds.goods_filter_title));
            viewBinding.helpLink.setVisibility(View.GONE);
        }
        // The category view is hidden for a null or empty list, but its listener below is still
        // installed.
        if (categoryList == null || categoryList.isEmpty()) {
            viewBinding.categoryView.setVisibility(View.GONE);
        } else {
            viewBinding.categoryView.setItems(categoryList);
        }
        viewBinding.categoryView.setListener(new FilterItemGoodsCategoryView.OnCategorySelectListener() {
            @Override
            public void onCategorySelected(GoodsLabelInfoItem item) {
                // A null item clears the group filter; otherwise the item's id becomes a decimal
                // string, e.g. id 42 gives groupId "42".
                ShowcaseFilterOwnDrawerPopup.this.getSearchParam()
                        .setGroupId(item != null ? Long.valueOf(item.getId()).toString() : null);
                ShowcaseFilterOwnDrawerPopup.requestRefresh(ShowcaseFilterOwnDrawerPopup.this);
            }
        });
        viewBinding.btnReset.setOnClickListener(view -> onResetClick(viewBinding, this, view));
        viewBinding.priceView.setOnRangeListener(new ShowcaseFilterCommerceDrawerPopup.RangeListener() {
            @Override
            public void onRangeChanged(String from, String to) {
                // Both bounds are written before a single refresh, so the posted event sees the
                // new pair together.
                ShowcaseFilterOwnDrawerPopup.this.getSearchParam().setFromPrice(from);
                ShowcaseFilterOwnDrawerPopup.this.getSearchParam().setToPrice(to);
                ShowcaseFilterOwnDrawerPopup.requestRefresh(ShowcaseFilterOwnDrawerPopup.this);
            }
        });
        viewBinding.btnConfirm.setOnClickListener(view -> onConfirmClick(this, view));
    }

    public final void setCategoryList(List<GoodsLabelInfoItem> categoryList) {
        this.categoryList = categoryList;
    }

    public final void setSearchParam(GoodsListSearchParam searchParam) {
        this.searchParam = searchParam;
    }

    public static final class Companion {
        public Companion() {}

        // Default-argument bridge: bit 8 defaults showHelpLink to true, bit 16 defaults categoryList to null
        public static ShowcaseFilterOwnDrawerPopup showPopup$default(Companion companion,
                FragmentActivity activity, GoodsListSearchParam param, String tagId, boolean showHelpLink, List categoryList,
                int mask, Object marker) {
            // For example, a mask of 0x18 ignores both passed values and opens the popup with the
            // help link shown and no categories.
            return companion.showPopup(activity, param, tagId, (mask & 8) != 0 ? true : showHelpLink,
                    (mask & 0x10) != 0 ? null : categoryList);
        }

        public final ShowcaseFilterOwnDrawerPopup showPopup(FragmentActivity activity, GoodsListSearchParam param,
                String tagId, boolean showHelpLink, List<GoodsLabelInfoItem> categoryList) {
            ShowcaseFilterOwnDrawerPopup popup = new ShowcaseFilterOwnDrawerPopup(activity, param, tagId, showHelpLink,
                    categoryList);
            // The drawer closes on back press or an outside touch, slides in from the right
            // without a shadow background, can be dragged, and is destroyed when dismissed; the
            // popup is returned so callers can push result counts into it.
            XPopup.Builder builder = new XPopup.Builder(activity);
            Boolean enabled = Boolean.TRUE;
            builder.dismissOnBackPressed(enabled).dismissOnTouchOutside(enabled).isDestroyOnDismiss(true)
                    .popupPosition(PopupPosition.Right).hasShadowBg(false).enableDrag(true).asCustom(popup).show();
            return popup;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
