/*
 * Binds the goods-provider screen to typed view references; the layout root is a
 * SmartRefreshLayout. The children are an image, a filter bar, the provider header, item and shop
 * views, a scale group, a consecutive scroller and a bottom tip view. inflate builds the view tree
 * and passes the root to bind, which looks up these eight children by id in order and then builds
 * the holder. A missing child stops binding with a NullPointerException naming its id. The
 * refreshLayout field is not a separate child: bind reuses the root itself, so rootView and
 * refreshLayout are the same object.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zendador.max.goods.detail.ui.view.provider.GoodsProviderHeaderView;
import com.zendador.max.goods.detail.ui.view.provider.GoodsProviderItemView;
import com.zendador.max.goods.detail.ui.view.provider.GoodsProviderShopView;
import com.zendador.max.widget.container.ScaleViewGroup;
import com.zendador.max.widget.dialog.CustomBottomTipView;
import com.zendador.max.widget.filterbar.FilterBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityGoodsProviderBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;
    @NonNull
    public final YzImgView image;
    @NonNull
    public final FilterBarView filterBar;
    @NonNull
    public final GoodsProviderHeaderView headerView;
    @NonNull
    public final GoodsProviderItemView itemView;
    @NonNull
    public final ScaleViewGroup scaleGroup;
    @NonNull
    public final ConsecutiveScrollerLayout scrollerLayout;
    @NonNull
    public final GoodsProviderShopView shopView;
    /**
     * Same object as rootView, since bind fills it by casting the root rather than by an id
     * lookup.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Called only from bind after every lookup succeeds, so each argument is non-null; rootView
     * and refreshLayout arrive as the same instance.
     */
    public GoodsActivityGoodsProviderBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull YzImgView image, @NonNull FilterBarView filterBar,
            @NonNull GoodsProviderHeaderView headerView, @NonNull GoodsProviderItemView itemView,
            @NonNull ScaleViewGroup scaleGroup, @NonNull ConsecutiveScrollerLayout scrollerLayout,
            @NonNull GoodsProviderShopView shopView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull CustomBottomTipView bottomTipView) {
        this.rootView = rootView;
        this.image = image;
        this.filterBar = filterBar;
        this.headerView = headerView;
        this.itemView = itemView;
        this.scaleGroup = scaleGroup;
        this.scrollerLayout = scrollerLayout;
        this.shopView = shopView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no layout params come from a container.
     */
    @NonNull
    public static GoodsActivityGoodsProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsActivityGoodsProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens afterwards when attachToParent
        // is true, which then requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(ViewIds.goods_activity_goods_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsActivityGoodsProviderBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so a break out of this block leaves id naming the
        // first missing view for the exception below.
        missingId: {
            id = ViewIds5.image;
            YzImgView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds5.filter_bar;
            FilterBarView filterBar = ViewBindings.findChildViewById(rootView, id);
            if (filterBar == null) {
                break missingId;
            }

            id = ViewIds5.header_view;
            GoodsProviderHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = ViewIds5.item_view;
            GoodsProviderItemView itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            id = ViewIds5.scale_group;
            ScaleViewGroup scaleGroup = ViewBindings.findChildViewById(rootView, id);
            if (scaleGroup == null) {
                break missingId;
            }

            id = ViewIds5.scroller_layout;
            ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollerLayout == null) {
                break missingId;
            }

            id = ViewIds5.shop_view;
            GoodsProviderShopView shopView = ViewBindings.findChildViewById(rootView, id);
            if (shopView == null) {
                break missingId;
            }

            // No lookup here: the refresh layout is the root itself, so this cast throws
            // ClassCastException if the layout's top view is another type.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            // The bottom tip view is checked last, so a layout lacking both it and an earlier
            // view, say shop_view, reports the earlier one.
            id = ViewIds5.bottom_tip_view;
            CustomBottomTipView bottomTipView = ViewBindings.findChildViewById(rootView, id);
            if (bottomTipView == null) {
                break missingId;
            }

            return new GoodsActivityGoodsProviderBinding((SmartRefreshLayout) rootView, image,
                    filterBar, headerView, itemView, scaleGroup, scrollerLayout, shopView,
                    refreshLayout, bottomTipView);
        }
        // Reached only through a break; getResourceName gives the package:type/entry name of the
        // missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
