/*
 * Wraps the sh_share_poster_view layout's root, which must be a ConstraintLayout, without looking
 * up any children. The inflate methods create the tree, and bind only null-checks and casts the
 * root, which getRoot returns.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutIds2;

public final class ShSharePosterViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ShSharePosterViewBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

    @NonNull
    public static ShSharePosterViewBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds2.sh_share_poster_view, viewGroup, false);
        if (attachToParent) viewGroup.addView(inflate);
        return bind(inflate);
    }

    @NonNull
    public static ShSharePosterViewBinding bind(@NonNull View view) {
        // The parameter is marked NonNull, yet a null argument is still caught here and reported
        // as a NullPointerException with the message rootView.
        if (view != null) {
            // The cast throws ClassCastException if the root is of another class.
            return new ShSharePosterViewBinding((ConstraintLayout) view);
        }

        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ShSharePosterViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
