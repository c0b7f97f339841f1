/*
 * Binds the search history panel layout, a ConstraintLayout root that must hold two ImageViews, a
 * nested ConstraintLayout, a RecyclerView and a TextView. The inflate overloads create the view
 * tree and hand it to bind, which checks the five children one after another and fails on the
 * first one that is absent. The built binding gives access only to the root, through the rootView
 * field and getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeSearchHistoryLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public HomeSearchHistoryLayoutBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ImageView imageView,
        @NonNull final ConstraintLayout constraintLayout,
        @NonNull final ImageView secondImageView,
        @NonNull final RecyclerView recyclerView,
        @NonNull final TextView textView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeSearchHistoryLayoutBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The attach flag is held back from the inflater so the returned view is the
        // ConstraintLayout root rather than the parent; otherwise bind's cast would not see this
        // layout's root.
        final View view = inflater.inflate(LayoutIds4.home_search_history_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null here; passing attachToParent true with no parent leads to a
            // NullPointerException on this call.
            parent.addView(view);
        }
        return HomeSearchHistoryLayoutBinding.bind(view);
    }

    @NonNull
    public static HomeSearchHistoryLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is returned unattached and without
        // container layout params.
        return HomeSearchHistoryLayoutBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSearchHistoryLayoutBinding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in a fixed order: history_image_view, history_constraint_layout,
        // history_second_image_view, history_recycler_view, then history_text_view. Each failure
        // breaks out with id still pointing at the view being sought.
        missingId: {
            id = ViewIds7.history_image_view;
            final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds7.history_constraint_layout;
            final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = ViewIds7.history_second_image_view;
            final ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = ViewIds7.history_recycler_view;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds7.history_text_view;
            final TextView textView = ViewBindings.findChildViewById(rootView, id);
            // This is the last check; success returns at once, and failure drops through the end
            // of the block to the throw.
            if (textView != null) {
                return new HomeSearchHistoryLayoutBinding((ConstraintLayout) rootView, imageView, constraintLayout, secondImageView, recyclerView, textView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
