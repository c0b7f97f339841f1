/*
 * Binds the goods-management search screen layout to typed view references. inflate creates the
 * view tree from the layout resource without attaching it, optionally adds it to the parent, and
 * hands the root to bind. bind finds ten required children in a fixed order, from the search edit
 * box through the confirm text, and builds the holder only when every one exists. The first absent
 * id ends binding with a NullPointerException naming it. The resulting object is immutable and
 * gives callers the root through getRoot plus a public final field for each stored view.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * 商品管理搜索
 */
public final class GoodsActivityGoodsManageSearchBinding implements ViewBinding {
    /**
     * Root of the layout; bind requires the passed view to be a ConstraintLayout, or the cast
     * fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ClearEditText searchEdit;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Resolved from the action_button id, so that id must stay on this text view in the layout.
     */
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatTextView confirmText;

    /**
     * Reached only from bind after each lookup succeeded, so every argument is non-null.
     */
    public GoodsActivityGoodsManageSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ClearEditText searchEdit, @NonNull ConstraintLayout container,
            @NonNull ImageView icon, @NonNull AppCompatImageView clearIcon,
            @NonNull View maskView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout contentLayout,
            @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView confirmText) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.container = container;
        this.icon = icon;
        this.clearIcon = clearIcon;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsActivityGoodsManageSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsActivityGoodsManageSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params, and attaching is
        // done below so one path serves both cases; attachToParent true needs a non-null parent,
        // otherwise addView throws NullPointerException.
        View root = inflater.inflate(ViewIds.goods_activity_goods_manage_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsActivityGoodsManageSearchBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block jumps to the throw below; because id is assigned before each
        // search, it names the first view not found. For example, a layout without clear_icon
        // reports that id even though search_edit, container and icon were found.
        missingId: {
            id = ViewIds5.search_edit;
            ClearEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = ViewIds5.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds5.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds5.clear_icon;
            AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            // mask_view is looked up as a plain View, so a view of any type with this id satisfies
            // the check.
            id = ViewIds5.mask_view;
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = ViewIds5.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds5.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ViewIds5.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // findChildViewById is generic, so a view of another type under this id fails with
            // ClassCastException at this assignment rather than returning null.
            id = ViewIds5.action_button;
            AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = ViewIds5.confirm_text;
            AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            return new GoodsActivityGoodsManageSearchBinding((ConstraintLayout) rootView, searchEdit,
                    container, icon, clearIcon, maskView, recyclerView, refreshLayout, contentLayout,
                    cancelText, confirmText);
        }
        // Reached only through a break; getResourceName yields the package:type/entry form of the
        // id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
