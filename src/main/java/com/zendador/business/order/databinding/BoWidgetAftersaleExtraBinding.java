/*
 * Binds the after-sale extra layout: a ConstraintLayout root with a LinearLayout and six text
 * views under it. bind resolves seven IDs in a fixed order and throws on the first missing one. On
 * success it builds the holder, whose fields give direct access to the layout and to the texts
 * named first through fifth. inflate passes freshly inflated roots to the same bind, so both entry
 * points apply the same required-view check.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoWidgetAftersaleExtraBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatTextView fifthText;

    /**
     * Assigns the views without checking them; bind is what confirms each lookup succeeded.
     */
    public BoWidgetAftersaleExtraBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout extraLayout, @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
            @NonNull TextView spareText, @NonNull AppCompatTextView fourthText,
            @NonNull AppCompatTextView fifthText) {
        this.rootView = rootView;
        this.extraLayout = extraLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoWidgetAftersaleExtraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoWidgetAftersaleExtraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params that match the
        // parent without adding it, and the result is always the inflated root.
        View root = inflater.inflate(LayoutIds8.bo_widget_aftersale_extra, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoWidgetAftersaleExtraBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Seven lookups in order; a null result breaks out with id still set to the ID just tried.
        // With extraLayout and fifthText both absent, the message names extraLayout.
        missingId: {
            id = ResIds.extraLayout;
            LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = ResIds.firstText;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ResIds.secondText;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ResIds.thirdText;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // spareText is typed as a plain TextView, so any TextView subclass with this ID binds,
            // but its absence still stops binding.
            id = ResIds.spareText;
            TextView spareText = ViewBindings.findChildViewById(rootView, id);
            if (spareText == null) {
                break missingId;
            }

            id = ResIds.fourthText;
            AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = ResIds.fifthText;
            AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all lookups pass.
            return new BoWidgetAftersaleExtraBinding((ConstraintLayout) rootView, extraLayout,
                    firstText, secondText, thirdText, spareText, fourthText, fifthText);
        }
        // Reached only through a break, so id is the first ID whose view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
