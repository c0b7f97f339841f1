/*
 * Gives typed, final references to the children of the sample order layout, built once from an
 * inflated tree. Both inflate overloads end in bind, and bind is also the entry point for a tree
 * that was inflated elsewhere. bind searches for sixteen ids in a fixed order and builds the
 * binding only when all of them are found. The lookups use the same id constants, in the same
 * order, as BoPcaOrderViewBinding.bind, so both layouts must define those ids.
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

public final class BoSampleOrderViewBinding implements ViewBinding {
    /**
     * Holds the exact view handed to bind, typed as ConstraintLayout; getRoot hands it back
     * unchanged.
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
     * The guidelines and separatorView are validated in bind() but are not retained as fields.
     */
    public BoSampleOrderViewBinding(@NonNull ConstraintLayout rootView, @NonNull Space space,
            @NonNull View backgroundView, @NonNull CashbackView cashbackView,
            @NonNull FrameLayout orderGoodsLayout, @NonNull LinearLayout contentView,
            @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
            @NonNull View separatorView, @NonNull View spacerView,
            @NonNull FlexboxLayout flexboxLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull AppCompatTextView actionText,
            @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView statusText) {
        // Nothing here checks the arguments for null; the guarantee comes from bind, which reaches
        // this constructor only after all sixteen lookups have returned a view.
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
     * Returning ConstraintLayout instead of View saves callers a cast when they need the root's
     * own type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with no parent and no attach, so the root's
     * layout_ attributes are not applied.
     */
    @NonNull
    public static BoSampleOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoSampleOrderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call even when a parent is given. The parent still lets
        // the inflater create matching LayoutParams, and attaching happens in the next step, so
        // the returned view is this layout's root and not the parent.
        View root = inflater.inflate(LayoutIds8.bo_sample_order_view, parent, false);
        // With attachToParent set to true a null parent leads to a NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can rebind a tree produced by any means; it only requires that every id below exists under
     * the root.
     */
    @NonNull
    public static BoSampleOrderViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Example: if every view up to contentView is found but leftGuideline is absent, id is
        // ResIds.leftGuideline when the break fires and the exception names it, even though that
        // view never becomes a field.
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

            // The cast happens only after every lookup, so a wrongly typed root whose children are
            // all present throws ClassCastException rather than the missing-view message.
            return new BoSampleOrderViewBinding((ConstraintLayout) rootView, space, backgroundView,
                    cashbackView, orderGoodsLayout, contentView, leftGuideline, rightGuideline,
                    separatorView, spacerView, flexboxLayout, titleText, subtitleText, actionText,
                    hintText, priceText, statusText);
        }
        // Converts the failing id into its full resource name; an id the resources do not know
        // would make getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
