/*
 * Binds the horizontal picture item layout, whose root must be a ConstraintLayout. bind checks
 * that placeholderView, photo and photoTitle exist, but the object keeps only the root. Callers
 * therefore reach those children through getRoot and their own lookups.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

public final class ShHorizontalPictureItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The three child arguments are accepted only so bind can pass the views it found; only
     * rootLayout is assigned.
     */
    public ShHorizontalPictureItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View placeholderView,
            @NonNull YzImgView photo,
            @NonNull TextView photoTitle
    ) {
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the only view this binding keeps.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShHorizontalPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * The view is always inflated detached and added to parent only when the flag is true, which
     * then requires a non-null parent. As a result bind always gets the item's own root.
     */
    @NonNull
    public static ShHorizontalPictureItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean shouldAttachToParentImmediately) {
        View inflated = inflater.inflate(LayoutIds2.sh_horizontal_picture_item, parent, false);
        if (shouldAttachToParentImmediately) parent.addView(inflated);
        return bind(inflated);
    }

    /**
     * Checks run placeholderView, then photo, then photoTitle. id is updated before each lookup,
     * so the first missing view is the one named in the exception. The root cast happens last,
     * when the object is built.
     */
    @NonNull
    public static ShHorizontalPictureItemBinding bind(@NonNull View rootView) {
        int id = ViewIds4.placeholderView;
        View placeholderView = ViewBindings.findChildViewById(rootView, id);
        if (placeholderView != null) {
            id = ViewIds4.photo;
            YzImgView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo != null) {
                id = ViewIds4.photoTitle;
                TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
                if (photoTitle != null) {
                    return new ShHorizontalPictureItemBinding(
                            (ConstraintLayout) rootView,
                            placeholderView,
                            photo,
                            photoTitle
                    );
                }
            }
        }
        // Reached only after a failed lookup. The message gives that view's resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
