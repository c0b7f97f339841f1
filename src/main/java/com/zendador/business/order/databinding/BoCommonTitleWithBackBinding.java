/*
 * Binds a title bar layout built from LayoutIds8.bo_common_title_with_back. bind() looks up a back
 * image, a title image and a MagicIndicator in that order. If one is missing, it throws a
 * NullPointerException that names the first id not found. The view found by ResIds.title_image is
 * stored in the field imageView. getRoot() returns the ConstraintLayout root.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoCommonTitleWithBackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MagicIndicator indicator;

    /**
     * bind() passes the same ConstraintLayout as both the first and the second argument. Only the
     * first one is kept, as rootLayout.
     */
    public BoCommonTitleWithBackBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backImage,
            @NonNull ImageView imageView, @NonNull MagicIndicator indicator) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.imageView = imageView;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BoCommonTitleWithBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoCommonTitleWithBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation so the parent's layout params reach the root. addView
        // follows only when asked, so the parent must then be non-null.
        View root = inflater.inflate(LayoutIds8.bo_common_title_with_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoCommonTitleWithBackBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Suppose back_image exists but title_image and indicator do not. Then id equals
        // title_image when the block breaks, and that is the name the exception reports.
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // a ClassCastException even when every child is present.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = ResIds.back_image;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = ResIds.title_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResIds.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            return new BoCommonTitleWithBackBinding((ConstraintLayout) rootView, rootView1, backImage,
                    imageView, indicator);
        }
        // getResourceName converts the last id tried into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
