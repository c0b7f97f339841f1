/*
 * Binds the order card layout. inflate builds the view tree from the card layout resource and
 * passes its root to bind, which fetches twelve child views in turn and returns them with the root
 * in one holder whose fields the caller fills in directly. Lookups run in a fixed order and stop
 * at the first absent ID, which is then named in the exception. bind also works on a tree inflated
 * elsewhere, as long as its root is a ConstraintLayout and it contains every ID.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoSelfOrderViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final YzImgView coverImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView subtitleText;

    /**
     * Holds the view with ID ResIds.orderPriceText; the view with ID ResIds.priceText goes to
     * amountText instead.
     */
    @NonNull
    public final AppCompatTextView priceText;

    /**
     * Filled from ResIds.priceText, so code that looks for the view by that ID name ends up with
     * this field.
     */
    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Assigns the views without checking them; only bind confirms that each one exists in the
     * tree.
     */
    public BoSelfOrderViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout actionLayout,
            @NonNull YzImgView coverImage, @NonNull ImageView iconImage,
            @NonNull FlexboxLayout tagsLayout, @NonNull TextView titleText,
            @NonNull LinearLayout footerLayout, @NonNull View footerTopLine,
            @NonNull TextView subtitleText, @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView statusText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.tagsLayout = tagsLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.amountText = amountText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoSelfOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoSelfOrderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent used only for layout params, so the result's root is
        // always the card view.
        View root = inflater.inflate(LayoutIds8.bo_self_order_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoSelfOrderViewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Each null result breaks out with id set to the ID just tried. If tagsLayout and
        // statusText are both absent, id is left at ResIds.tagsLayout and statusText is never
        // searched.
        missingId: {
            id = ResIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResIds.actionLayout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = ResIds.coverImage;
            YzImgView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = ResIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResIds.tagsLayout;
            FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = ResIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResIds.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // footerTopLine is typed as a plain View, so a widget of any type with this ID passes;
            // it must still be present or binding fails.
            id = ResIds.footerTopLine;
            View footerTopLine = ViewBindings.findChildViewById(rootView, id);
            if (footerTopLine == null) {
                break missingId;
            }

            id = ResIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // This local is named priceText but reads ResIds.orderPriceText, which matches the
            // field mapping.
            id = ResIds.orderPriceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // amountText reads ResIds.priceText; if either price ID is renamed in the layout, both
            // lookups need updating together.
            id = ResIds.priceText;
            AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = ResIds.statusText;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException after
            // every lookup has succeeded.
            return new BoSelfOrderViewBinding((ConstraintLayout) rootView, contentLayout,
                    actionLayout, coverImage, iconImage, tagsLayout, titleText, footerLayout,
                    footerTopLine, subtitleText, priceText, amountText, statusText);
        }
        // Reached only through a break, so id names the first view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
