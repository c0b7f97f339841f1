/*
 * Binds an upload footer layout: a ConstraintLayout root that holds an image and an inner content
 * ConstraintLayout. inflate creates the view detached and passes it to bind. bind finds the two
 * children by ID, image first, and throws on the first one it cannot find, so a returned binding
 * has all three fields set.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGuangShopUploadFooterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView footerImage;
    @NonNull
    public final ConstraintLayout footerContent;

    public GoodsLayoutGuangShopUploadFooterBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull ConstraintLayout constraintLayout2) {
        super();
        rootView = constraintLayout;
        footerImage = appCompatImageView;
        footerContent = constraintLayout2;
    }

    @NonNull
    public static GoodsLayoutGuangShopUploadFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GoodsLayoutGuangShopUploadFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens below when attachToParent is true,
        // which then needs a non-null parent.
        View inflate = layoutInflater.inflate(ViewIds.goods_layout_guang_shop_upload_footer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsLayoutGuangShopUploadFooterBinding bind(@NonNull View view) {
        // i holds the ID being checked, so the exception at the end can name the one that was
        // missing.
        int i = ViewIds5.footer_image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view
                , i);
        if (appCompatImageView != null) {
            int footerContentId = ViewIds5.footer_content;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                    footerContentId);
            if (constraintLayout != null) {
                // Both children were found; the root cast expects a ConstraintLayout root.
                return new GoodsLayoutGuangShopUploadFooterBinding((ConstraintLayout) view,
                        appCompatImageView, constraintLayout);
            }
            // Only the content lookup failed, so i moves to footer_content. If footer_image itself
            // is missing, this line is skipped and i still holds footer_image.
            i = footerContentId;
        }
        // Reached only after a failed lookup; getResourceName turns the int ID into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

}
