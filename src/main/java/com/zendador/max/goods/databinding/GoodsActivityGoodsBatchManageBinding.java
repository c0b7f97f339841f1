/*
 * Binds the batch-manage layout: a SmartRefreshLayout around the list, a select-all check box, and
 * four included bar layouts, each wrapped in its own binding class. bind looks up the seven
 * children in a fixed order and builds the object only when all of them are found. The included
 * bars are then bound by their own bind methods, which throw in turn if one of their children is
 * missing. inflate always goes through bind, so a binding never holds a missing view, and all four
 * bars are present in the hierarchy at once.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.R;

/**
 * The batch manage page of one channel's goods (GoodsBatchManageActivity): the goods list to tick,
 * the select-all box, and the four action bars (on sale / off shelf, commerce / own) of which the
 * page shows one.
 */
public final class GoodsActivityGoodsBatchManageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final GoodsLayoutBarBatchManageSellCommerceBinding sellCommerceBar;
    @NonNull
    public final GoodsLayoutBarBatchManageSellOwnBinding sellOwnBar;
    @NonNull
    public final GoodsLayoutBarBatchManageOffShelfCommerceBinding offShelfCommerceBar;
    @NonNull
    public final GoodsLayoutBarBatchManageOffShelfOwnBinding offShelfOwnBar;

    /**
     * Takes already-found views and sub-bindings without checking them; only bind guarantees that
     * they match the layout.
     */
    public GoodsActivityGoodsBatchManageBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatCheckBox checkBox,
            @NonNull GoodsLayoutBarBatchManageSellCommerceBinding sellCommerceBar,
            @NonNull GoodsLayoutBarBatchManageSellOwnBinding sellOwnBar,
            @NonNull GoodsLayoutBarBatchManageOffShelfCommerceBinding offShelfCommerceBar,
            @NonNull GoodsLayoutBarBatchManageOffShelfOwnBinding offShelfOwnBar) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.checkBox = checkBox;
        this.sellCommerceBar = sellCommerceBar;
        this.sellOwnBar = sellOwnBar;
        this.offShelfCommerceBar = offShelfCommerceBar;
        this.offShelfOwnBar = offShelfOwnBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsActivityGoodsBatchManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until
        // someone adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsActivityGoodsBatchManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false here; attaching happens below, after inflation, so
        // that bind receives the layout's own root.
        View root = inflater.inflate(R.layout.goods_activity_goods_batch_manage, parent, false);
        // attachToParent true requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsActivityGoodsBatchManageBinding bind(@NonNull View rootView) {
        // id carries the last looked-up id out of the labelled block. Each break missingId skips
        // the return with id naming the first absent view. Example: a layout without R.id.checkBox
        // stops at the third lookup, and the message names checkBox.
        int id;
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.sell_commerce_bar;
            // The bars are fetched as plain Views because they are include roots. Their typed
            // bindings are made only at the return, once all seven lookups have succeeded.
            View sellCommerceBar = ViewBindings.findChildViewById(rootView, id);
            if (sellCommerceBar == null) {
                break missingId;
            }

            id = R.id.sell_own_bar;
            View sellOwnBar = ViewBindings.findChildViewById(rootView, id);
            if (sellOwnBar == null) {
                break missingId;
            }

            id = R.id.off_shelf_commerce_bar;
            View offShelfCommerceBar = ViewBindings.findChildViewById(rootView, id);
            if (offShelfCommerceBar == null) {
                break missingId;
            }

            id = R.id.off_shelf_own_bar;
            View offShelfOwnBar = ViewBindings.findChildViewById(rootView, id);
            if (offShelfOwnBar == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root. Each nested bind can throw its own
            // NullPointerException naming a child of that bar, and nothing here catches it.
            return new GoodsActivityGoodsBatchManageBinding((ConstraintLayout) rootView, refreshLayout, recyclerView, checkBox,
                    GoodsLayoutBarBatchManageSellCommerceBinding.bind(sellCommerceBar),
                    GoodsLayoutBarBatchManageSellOwnBinding.bind(sellOwnBar),
                    GoodsLayoutBarBatchManageOffShelfCommerceBinding.bind(offShelfCommerceBar),
                    GoodsLayoutBarBatchManageOffShelfOwnBinding.bind(offShelfOwnBar));
        }
        // Reached only through a break, so id always names one of the seven views looked up above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
