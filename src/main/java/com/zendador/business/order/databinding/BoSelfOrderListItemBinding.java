/*
 * Binds the list item layout, whose root is a LinearLayout, and requires one order item child view
 * to be present before it returns a binding.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.business.order.widget.self.SelfOrderItemView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoSelfOrderListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public BoSelfOrderListItemBinding(@NonNull LinearLayout rootView,
            @NonNull SelfOrderItemView orderItem) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoSelfOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoSelfOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and then attached by hand, so the binding's root is
        // the item view even when a parent is given.
        View root = inflater.inflate(LayoutIds8.bo_self_order_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoSelfOrderListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Only one lookup: a layout lacking the ResIds.orderItem view breaks out at once and fails
        // with its name.
        missingId: {
            id = ResIds.orderItem;
            SelfOrderItemView orderItem = ViewBindings.findChildViewById(rootView, id);
            if (orderItem == null) {
                break missingId;
            }

            // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
            return new BoSelfOrderListItemBinding((LinearLayout) rootView, orderItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
