/*
 * Binds the sh_share_platform_item layout, keeping only its ConstraintLayout root. bind still
 * requires two children, the platformIcon ImageView and the platformName TextView, to exist, and
 * throws a NullPointerException naming the first missing id. The inflate methods build the tree
 * and pass it to bind.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

public final class ShSharePlatformItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * bind checks the icon and name views and passes them in, but only the root is stored, so
     * callers reach them through findViewById on getRoot().
     */
    public ShSharePlatformItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootLayout = constraintLayout;
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static ShSharePlatformItemBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds2.sh_share_platform_item, viewGroup, false);
        if (attachToParent) viewGroup.addView(inflate);
        return bind(inflate);
    }

    @NonNull
    public static ShSharePlatformItemBinding bind(@NonNull View view) {
        int i = ViewIds4.platformIcon;

        ImageView imageView = ViewBindings.findChildViewById(view, i);

        if (imageView != null) {
            i = ViewIds4.platformName;

            TextView textView = ViewBindings.findChildViewById(view, i);

            if (textView != null) {
                return new ShSharePlatformItemBinding((ConstraintLayout) view, imageView, textView);
            }
        }

        // i holds ViewIds4.platformName only when the icon was found, so if both are missing the
        // message names the icon id.
        throw new NullPointerException(String.format("Missing required view with ID: %s", view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ShSharePlatformItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
