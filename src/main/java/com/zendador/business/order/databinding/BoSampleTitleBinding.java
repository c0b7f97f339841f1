/*
 * Binds a title layout whose root is a ConstraintLayout holding an IconTextView, a MagicIndicator
 * and a TextView under the ids doneShopping, indicator and pageTitle. inflate feeds the new tree
 * to bind, which requires all three ids and throws naming the first one that is missing.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;
import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoSampleTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind supplies the root as both rootView and titleLayout, so the two arguments are the same
     * object.
     */
    public BoSampleTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout titleLayout, @NonNull IconTextView doneShopping,
            @NonNull MagicIndicator indicator, @NonNull TextView pageTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoSampleTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoSampleTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds8.bo_sample_title, parent, false);
        // A null parent with attachToParent set to true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoSampleTitleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The cast comes before the lookups, so a root of the wrong type fails with
            // ClassCastException even when all three children exist.
            ConstraintLayout titleLayout = (ConstraintLayout) rootView;

            id = ResIds.doneShopping;
            IconTextView doneShopping = ViewBindings.findChildViewById(rootView, id);
            if (doneShopping == null) {
                break missingId;
            }

            id = ResIds.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = ResIds.pageTitle;
            TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
            if (pageTitle == null) {
                break missingId;
            }

            return new BoSampleTitleBinding(titleLayout, titleLayout, doneShopping, indicator,
                    pageTitle);
        }
        // Example: if doneShopping and indicator are found but pageTitle is not, id holds
        // ResIds.pageTitle here and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
