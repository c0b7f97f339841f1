/*
 * Binds the hot point header layout, a ConstraintLayout root with one ImageView and two TextViews.
 * Either inflate overload inflates the layout and calls bind, which requires all three children
 * before building the binding and otherwise throws with the missing view's resource name. Only the
 * root is exposed afterwards.
 */
package com.zendador.max.homepage.databinding;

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

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeSearchHotPointHeaderViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public HomeSearchHotPointHeaderViewBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ImageView imageView,
        @NonNull final TextView textView,
        @NonNull final TextView secondTextView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeSearchHotPointHeaderViewBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // attachToParent is not forwarded, so the inflater returns this layout's own root; a true
        // flag adds it to parent after inflation and before bind runs.
        final View view = inflater.inflate(LayoutIds4.home_search_hot_point_header_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return HomeSearchHotPointHeaderViewBinding.bind(view);
    }

    @NonNull
    public static HomeSearchHotPointHeaderViewBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent and false, so no container is involved.
        return HomeSearchHotPointHeaderViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSearchHotPointHeaderViewBinding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup jumps straight to the throw, while id records which of
        // hot_point_header_image_view, hot_point_header_text_view or
        // hot_point_header_second_text_view was missing.
        missingId: {
            id = ViewIds7.hot_point_header_image_view;
            final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds7.hot_point_header_text_view;
            final TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = ViewIds7.hot_point_header_second_text_view;
            final TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView != null) {
                // The cast to ConstraintLayout relies on the layout's root type; binding a root of
                // another type throws ClassCastException instead of the missing-view error.
                return new HomeSearchHotPointHeaderViewBinding((ConstraintLayout) rootView, imageView, textView, secondTextView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
