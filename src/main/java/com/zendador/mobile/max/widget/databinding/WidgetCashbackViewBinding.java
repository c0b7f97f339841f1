/*
 * Gives code typed access to the root and nine child views of the cashback widget layout, so
 * callers do not repeat view lookups. Both entry points end in bind. inflate goes through
 * inflateWithParent, which inflates the layout and optionally attaches it first. bind looks up
 * each required child by resource id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. The constructor only stores what it is given, so the fields are certain
 * to come from the layout only when the instance comes from bind.
 */
package com.zendador.mobile.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.cashback.CashbackProgressView;
import com.youzan.yzimg.YzImgView;

import unnamed.MainLayoutIds;
import unnamed.MainResIds;

/**
 * All fields are final and set once in the constructor, and no method reassigns them.
 */
public final class WidgetCashbackViewBinding implements ViewBinding {
    /**
     * The top-level view of the layout; bind fills it by casting the view it was handed, and
     * getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CashbackProgressView progressView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final YzImgView bannerImage;

    @NonNull
    public final YzImgView iconImage;

    @NonNull
    public final YzImgView logoImage;

    @NonNull
    public final YzImgView closeImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView amountText;

    public WidgetCashbackViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CashbackProgressView progressView,
            @NonNull ConstraintLayout contentLayout, @NonNull YzImgView bannerImage,
            @NonNull YzImgView iconImage, @NonNull YzImgView logoImage,
            @NonNull YzImgView closeImage, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView amountText) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.contentLayout = contentLayout;
        this.bannerImage = bannerImage;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCashbackViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params suited
        // to the parent's type without adding the view; with a null parent the root's own layout
        // attributes from the XML have nothing to be converted against.
        View root = inflater.inflate(MainLayoutIds.widget_cashback_view, parent, false);
        // Attaching by hand keeps bind working on the inflated root itself, because inflating with
        // attachToRoot true would return the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetCashbackViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // A missing required child leaves this block for the error below.
        missingId: {
            id = MainResIds.mainResId04;
            // Searches the descendants of rootView for the id and yields null when none matches;
            // since lookups run in this order, the first absent child decides which name the error
            // reports.
            CashbackProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = MainResIds.mainResId07;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = MainResIds.mainResId10;
            YzImgView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = MainResIds.mainResId11;
            YzImgView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = MainResIds.mainResId12;
            YzImgView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = MainResIds.mainResId14;
            YzImgView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = MainResIds.mainResId24;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = MainResIds.mainResId20;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = MainResIds.mainResId27;
            AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast throws ClassCastException if
            // the root handed in is not a ConstraintLayout.
            return new WidgetCashbackViewBinding((ConstraintLayout) rootView, progressView,
                    contentLayout, bannerImage, iconImage, logoImage, closeImage, titleText,
                    subtitleText, amountText);
        }
        // Turns the numeric id into its package:type/entry resource name; for example, if the
        // first three lookups succeed and the fourth fails, the message names the resource behind
        // mainResId11.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetCashbackViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached view with no parent-derived layout params; whoever later adds getRoot
        // to a container decides its params there.
        return inflateWithParent(inflater, null, false);
    }
}
