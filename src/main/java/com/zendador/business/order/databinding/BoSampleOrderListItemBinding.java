/*
 * Binds a list item layout whose root is a LinearLayout and which must contain one SampleOrderView
 * child. inflate produces the tree and hands it to bind, which checks for that child and then
 * wraps the root.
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

import com.zendador.business.order.widget.sample.SampleOrderView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoSampleOrderListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public BoSampleOrderListItemBinding(@NonNull LinearLayout rootView,
            @NonNull SampleOrderView orderView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoSampleOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoSampleOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds8.bo_sample_order_list_item, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true makes addView throw
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoSampleOrderListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResIds.orderView;
            SampleOrderView orderView = ViewBindings.findChildViewById(rootView, id);
            if (orderView == null) {
                break missingId;
            }

            // The cast runs only after the lookup succeeds, so a root that is not a LinearLayout
            // throws ClassCastException.
            return new BoSampleOrderListItemBinding((LinearLayout) rootView, orderView);
        }
        // Only one id is checked, so a failure here always names the orderView resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
