/*
 * Binds the label-removal screen layout to typed view references, in one immutable holder. inflate
 * builds the view tree from the layout resource and passes the root to bind. bind looks up each
 * required child by id in a fixed order. The header child is wrapped in its own
 * GoodsHeaderBookletProcessBinding, so callers reach its views through the header field. The first
 * lookup that finds nothing ends binding with a NullPointerException naming that id; otherwise
 * callers use getRoot and the public final fields, and nothing is looked up again.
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

import com.zendador.max.widget.button.RoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * 商品移除标签
 */
public final class GoodsActivityGoodsLabelRemoveBinding implements ViewBinding {
    /**
     * Top-level view of the layout; bind casts the view it is given to ConstraintLayout, so any
     * other root type fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Nested binding for the included header, built before any other child is looked up.
     */
    @NonNull
    public final GoodsHeaderBookletProcessBinding header;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final RoundButton labelButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RoundButton leftButton;
    /**
     * Looked up under the action_button id rather than a middle-button id, so a layout edit must
     * keep that id on this view.
     */
    @NonNull
    public final RoundButton middleButton;
    @NonNull
    public final RoundButton rightButton;

    /**
     * Called from bind only after every required lookup has succeeded, so each argument it
     * receives is non-null.
     */
    public GoodsActivityGoodsLabelRemoveBinding(@NonNull ConstraintLayout rootView,
            @NonNull GoodsHeaderBookletProcessBinding header, @NonNull AppCompatCheckBox checkBox,
            @NonNull ConstraintLayout labelLayout, @NonNull RoundButton labelButton,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RoundButton leftButton, @NonNull RoundButton middleButton,
            @NonNull RoundButton rightButton) {
        this.rootView = rootView;
        this.header = header;
        this.checkBox = checkBox;
        this.labelButton = labelButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.leftButton = leftButton;
        this.middleButton = middleButton;
        this.rightButton = rightButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, so the returned root gets no layout params from a
     * container until the caller attaches it.
     */
    @NonNull
    public static GoodsActivityGoodsLabelRemoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsActivityGoodsLabelRemoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without attaching; attaching is then done by hand, and a true attachToParent with
        // a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(ViewIds.goods_activity_goods_label_remove, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsActivityGoodsLabelRemoveBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out of this labeled block leaves
        // id holding the first view that was missing, which the message below reports.
        missingId: {
            id = ViewIds5.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            // Unlike the later checks, this one wraps all the rest: a null header skips straight
            // to the throw with id still holding the header id.
            if (header != null) {
                GoodsHeaderBookletProcessBinding binding_header = GoodsHeaderBookletProcessBinding.bind(header);
                id = ViewIds5.check_box;
                AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
                if (checkBox == null) {
                    break missingId;
                }

                id = ViewIds5.label_layout;
                ConstraintLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
                if (labelLayout == null) {
                    break missingId;
                }

                id = ViewIds5.label_button;
                RoundButton labelButton = ViewBindings.findChildViewById(rootView, id);
                if (labelButton == null) {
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

                id = ViewIds5.left_button;
                RoundButton leftButton = ViewBindings.findChildViewById(rootView, id);
                if (leftButton == null) {
                    break missingId;
                }

                id = ViewIds5.action_button;
                RoundButton middleButton = ViewBindings.findChildViewById(rootView, id);
                if (middleButton == null) {
                    break missingId;
                }

                id = ViewIds5.right_button;
                RoundButton rightButton = ViewBindings.findChildViewById(rootView, id);
                if (rightButton == null) {
                    break missingId;
                }

                // The root is cast rather than looked up, since it is the view passed in; the cast
                // requires a ConstraintLayout at the top of the layout.
                return new GoodsActivityGoodsLabelRemoveBinding((ConstraintLayout) rootView,
                        binding_header, checkBox, labelLayout, labelButton, recyclerView,
                        refreshLayout, leftButton, middleButton, rightButton);
            }
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name, so a missing check box gives a message ending in the check_box
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
