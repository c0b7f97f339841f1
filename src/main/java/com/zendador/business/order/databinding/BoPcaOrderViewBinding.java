/*
 * Wraps an inflated order layout in an object that holds typed references to its child views, so
 * callers reach them without their own findViewById calls. Callers either use one of the inflate
 * overloads or pass an already inflated root to bind, and both routes end in bind. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent. On success
 * the constructor stores the root and the found views in final public fields that never change
 * afterwards; on failure bind throws before any binding object exists.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zendador.max.widget.cashback.CashbackView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

/**
 * Binds the views of the bo_pca_order_view layout, whose root must be a ConstraintLayout.
 * Guidelines and separatorView are required at bind time but are not kept as fields.
 */
public final class BoPcaOrderViewBinding implements ViewBinding {
    /**
     * Same object that bind received as its root, narrowed to ConstraintLayout; getRoot returns
     * it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Space space;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final CashbackView cashbackView;

    @NonNull
    public final FrameLayout orderGoodsLayout;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final View spacerView;

    /**
     * The two guidelines and separatorView are taken only so that bind() can check they exist.
     */
    public BoPcaOrderViewBinding(@NonNull ConstraintLayout rootView, @NonNull Space space,
            @NonNull View backgroundView, @NonNull CashbackView cashbackView,
            @NonNull FrameLayout orderGoodsLayout, @NonNull LinearLayout contentView,
            @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
            @NonNull View separatorView, @NonNull View spacerView,
            @NonNull FlexboxLayout flexboxLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull AppCompatTextView actionText,
            @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView statusText) {
        // The fields are set straight from the arguments with no checks of their own, so the
        // non-null promise on each field rests on bind, which calls this constructor only after
        // every lookup has succeeded.
        this.rootView = rootView;
        this.space = space;
        this.backgroundView = backgroundView;
        this.cashbackView = cashbackView;
        this.orderGoodsLayout = orderGoodsLayout;
        this.contentView = contentView;
        this.flexboxLayout = flexboxLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.spacerView = spacerView;
    }

    /**
     * The return type is narrowed from View to ConstraintLayout, so callers can use
     * layout-specific methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater ignores the root's layout_ attributes, so the caller has to
     * supply layout parameters when adding the view somewhere.
     */
    @NonNull
    public static BoPcaOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoPcaOrderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater builds LayoutParams that suit it, but attach is
        // always false here. Attaching happens in the next step instead, so inflate returns this
        // layout's own root rather than the parent.
        View root = inflater.inflate(LayoutIds8.bo_pca_order_view, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any inflated tree, not only one made by inflate, as long as every required id is
     * found below the root.
     */
    @NonNull
    public static BoPcaOrderViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step writes its id into id before searching, so at a break id still holds the id
        // that failed; if several views are absent, the earliest in this order is reported.
        // Example: space and backgroundView are found but cashbackView is not, so id equals
        // ResIds.cashbackView at the break and the message names cashbackView.
        missingId: {
            id = ResIds.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = ResIds.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = ResIds.cashbackView;
            CashbackView cashbackView = ViewBindings.findChildViewById(rootView, id);
            if (cashbackView == null) {
                break missingId;
            }

            id = ResIds.orderGoodsLayout;
            FrameLayout orderGoodsLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderGoodsLayout == null) {
                break missingId;
            }

            id = ResIds.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = ResIds.leftGuideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = ResIds.rightGuideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = ResIds.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = ResIds.spacerView;
            View spacerView = ViewBindings.findChildViewById(rootView, id);
            if (spacerView == null) {
                break missingId;
            }

            id = ResIds.flexboxLayout;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            id = ResIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResIds.actionText;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = ResIds.hintText;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ResIds.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResIds.statusText;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a root of another type whose
            // children are all present fails with ClassCastException instead of the missing-view
            // exception.
            return new BoPcaOrderViewBinding((ConstraintLayout) rootView, space, backgroundView,
                    cashbackView, orderGoodsLayout, contentView, leftGuideline, rightGuideline,
                    separatorView, spacerView, flexboxLayout, titleText, subtitleText, actionText,
                    hintText, priceText, statusText);
        }
        // getResourceName turns the numeric id into its full package, type and entry name, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
