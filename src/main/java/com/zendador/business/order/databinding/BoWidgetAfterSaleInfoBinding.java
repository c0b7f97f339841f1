/*
 * Binds the after-sale info layout, a ConstraintLayout root holding four text views, into a holder
 * with one final field per text view. inflate creates the tree and can attach it to a parent, and
 * bind resolves the four IDs in order. Binding fails on the first absent ID, and the exception
 * names it by resource name.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoWidgetAfterSaleInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView extraText;

    /**
     * Stores the views as given; only bind checks that each one was found.
     */
    public BoWidgetAfterSaleInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView extraText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.extraText = extraText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoWidgetAfterSaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoWidgetAfterSaleInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached afterwards if asked, so bind always receives the info
        // view's own root.
        View root = inflater.inflate(LayoutIds8.bo_widget_after_sale_info, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoWidgetAfterSaleInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // The four lookups run in order, and the first null one breaks out with id holding its ID.
        // If valueText and extraText are both missing, only the valueText ID appears in the
        // message.
        missingId: {
            id = ResIds.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ResIds.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResIds.hintText;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ResIds.extraText;
            AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new BoWidgetAfterSaleInfoBinding((ConstraintLayout) rootView, labelText,
                    valueText, hintText, extraText);
        }
        // Reached only through a break; turns the failed numeric ID into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
