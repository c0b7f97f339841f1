/*
 * Shows a two-column staggered grid of goods under a pay-success page, with a skeleton placeholder
 * until the first data arrives. The constructor inflates the binding, creates the adapter, hides
 * the list and puts the lazily built skeleton into its loading state. showGoods later reveals the
 * list, ends the skeleton and replaces the data, and appendGoods adds further pages. Tapping an
 * item that has a target key tracks the click and navigates to that key. The view plugs into a
 * consecutive scroller by exposing scrollerLayout as its only scrolled view.
 */
package com.zendador.max.payment.pay;

import kotlin.TuplesKt;
import kotlin.LazyKt;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.payment.databinding.PayLayoutGoodsMoreBinding;
import com.zendador.max.payment.pay.adapter.PayGoodsMoreAdapter;
import com.zendador.max.payment.pay.data.GoodsDetailListItem;
import com.zendador.max.payment.pay.data.PoolItemInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import unnamed.LocalCacheManager;
import unnamed.JsonTool;
import unnamed.Navigator2;
import unnamed.Pair2;
import unnamed.ResultProducer;
import com.donkingliang.consecutivescroller.IConsecutiveScroller;
import unnamed.SkeletonFactory;
import unnamed.SkeletonHelper;
import kotlin.collections.MapsKt;
import unnamed.TrackingClient;
import kotlin.Unit;

public final class PayGoodsMoreView extends FrameLayout implements IConsecutiveScroller {
    public final PayLayoutGoodsMoreBinding binding;

    public PayGoodsMoreAdapter moreAdapter;

    public final Lazy<SkeletonHelper> stateHolder;

    public Function3<? super String, ? super Integer, ? super PoolItemInfo, Unit> listener;

    static {
        new Companion(null);
    }

    /**
     * 9dp is converted to pixels once, when the class is initialised, and is used as the grid
     * divider size.
     */
    public static final int dividerSize = DensityUtils.dpToPx(9);

    public PayGoodsMoreView(Context context, AttributeSet attrs) {
        // Mask 4 defaults only defStyleAttr: (4 & 2) is 0, so attrs is kept, and (4 & 4) is
        // non-zero, so defStyleAttr becomes 0.
        this(context, attrs, 0, 4, null);
    }

    public final PayLayoutGoodsMoreBinding getBinding() {
        return this.binding;
    }

    public final BaseLoadMoreModule getLoadMoreModule() {
        return this.moreAdapter.getLoadMoreModule();
    }

    public final PayGoodsMoreAdapter getMoreAdapter() {
        return this.moreAdapter;
    }

    /**
     * The RecyclerView and the click handler keep the adapter created in the constructor.
     * Replacing it here does not reattach anything, but showGoods and appendGoods will then write
     * to the new adapter.
     */
    public final void setMoreAdapter(PayGoodsMoreAdapter more) {
        this.moreAdapter = more;
    }

    public final Function3<String, Integer, PoolItemInfo, Unit> getListener() {
        return (Function3<String, Integer, PoolItemInfo, Unit>) this.listener;
    }

    public final void setListener(Function3<? super String, ? super Integer, ? super PoolItemInfo, Unit> l) {
        this.listener = l;
    }

    /**
     * 传null 或者 空数据 不进行显示
     */
    public final void showGoods(List<GoodsDetailListItem> poolItemInfo) {
        // Even for a null or empty list, the skeleton is
        // still dismissed and the adapter still receives the list.
        setVisibility(poolItemInfo == null || poolItemInfo.isEmpty() ? View.GONE : View.VISIBLE);
        this.binding.recyclerView.setVisibility(View.VISIBLE);
        this.getStateHolder().onResult(1);
        // setNewData replaces the whole list, while appendGoods adds to it.
        this.moreAdapter.setNewData(poolItemInfo);
    }

    public final void appendGoods(List<GoodsDetailListItem> poolItemInfo) {
        // A null page is skipped; an empty list is still passed to addData.
        if (poolItemInfo != null) {
            this.moreAdapter.addData(poolItemInfo);
        }
    }

    @Override
    public View getCurrentScrollerView() {
        // Always the scrollerLayout, because getScrolledViews returns exactly one view.
        return CollectionsKt.first(this.getScrolledViews());
    }

    @Override
    public List<View> getScrolledViews() {
        return CollectionsKt.listOf(new View[]{this.binding.scrollerLayout});
    }

    /**
     * Reads the item from moreAdapter's data by position, not from the adapter argument. An item
     * with a null target key is neither tracked nor navigated. The navigation bundle carries
     * throughTrackParams as JSON of {"from": "OrderPaySuccessPage"}.
     */
    public static final void onGoodsItemClick(PayGoodsMoreAdapter moreAdapter, Context context, BaseQuickAdapter adapter, View view, int position) {
        GoodsDetailListItem it = moreAdapter.getData().get(position);
        String targetKey = it.getTargetKey();
        if (targetKey != null) {
            // Track params are null when the item has no PoolItemInfo.
            TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "goods", "OrderPaySuccessPage", it.getPoolItemInfo() == null ? null : it.getPoolItemInfo().getTrackParams(), null, null, "GoodsCardItem", 24, null);
            Navigator2.navigate(Navigator2.instance, context, targetKey, BundleKt.bundleOf(TuplesKt.to("throughTrackParams", JsonTool.INSTANCE.toJson(MapsKt.mapOf(TuplesKt.to("from", "OrderPaySuccessPage"))))), 0, 0, 0, 0, 120, null);
        }
    }

    /**
     * The first call runs SkeletonViewFactory, which binds the skeleton to binding.recyclerView.
     * The binding must therefore already be inflated, as the constructor ensures.
     */
    private final SkeletonHelper getStateHolder() {
        return this.stateHolder.getValue();
    }

    // Default-arguments constructor: bit 2 defaults attrs, bit 4 defaults defStyleAttr.
    public PayGoodsMoreView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PayGoodsMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Builds the skeleton from SkeletonItemProvider and attaches it to this view's
        // RecyclerView; it runs once, on first access through the lazy value.
        final class SkeletonViewFactory extends Lambda<SkeletonHelper> implements ResultProducer<SkeletonHelper> {
            @Override
            public final SkeletonHelper invoke() {
                return SkeletonFactory.INSTANCE.create(new SkeletonItemProvider())
                        .bindTo(PayGoodsMoreView.this.getBinding().recyclerView);
            }

            public SkeletonViewFactory() {
                super(0);
            }
        }

        // Inflates the layout and attaches it to this FrameLayout. This must come before anything
        // touches the binding or the skeleton.
        binding = PayLayoutGoodsMoreBinding.inflate(LayoutInflater.from(context), this);
        moreAdapter = new PayGoodsMoreAdapter();
        listener = NoOpListener.INSTANCE;
        stateHolder = LazyKt.lazy(new SkeletonViewFactory());
        RecyclerView recyclerView = this.binding.recyclerView;
        // Two spans, with orientation 1, which is StaggeredGridLayoutManager.VERTICAL.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        recyclerView.addItemDecoration(new AGDecoration.DecorationBuilder().setDividerSize(dividerSize).setHorizontalSpacing(DensityUtils.dpToPx(12)).setVerticalSpacing(DensityUtils.dpToPx(12)).build());
        PayGoodsMoreAdapter goodsAdapter = this.moreAdapter;
        // The lambda captures the local adapter, so item lookups keep using this instance even if
        // setMoreAdapter is called later.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> PayGoodsMoreView.onGoodsItemClick(goodsAdapter, context, adapter, view, position));
        recyclerView.setAdapter(goodsAdapter);
        // The list stays hidden and the skeleton stays in loading state until showGoods makes the
        // list visible and moves the skeleton to state 1.
        this.binding.recyclerView.setVisibility(View.GONE);
        this.getStateHolder().onResult(5);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
