/*
 * Binds a search history item layout whose LinearLayout root must contain two TextView children.
 * Both inflate overloads defer to bind, which checks for the two text views in order and throws
 * naming the first one that is absent; the resulting binding exposes only the root.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeSearchHistoryItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public HomeSearchHistoryItemLayoutBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final TextView textView,
        @NonNull final TextView secondTextView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeSearchHistoryItemLayoutBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Inflated detached so that the returned view is the layout root itself, which bind then
        // casts; attaching is done separately.
        final View view = inflater.inflate(LayoutIds4.home_search_history_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return HomeSearchHistoryItemLayoutBinding.bind(view);
    }

    @NonNull
    public static HomeSearchHistoryItemLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return HomeSearchHistoryItemLayoutBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSearchHistoryItemLayoutBinding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // If this first lookup fails, the break leaves id at history_item_text_view, so the
            // exception names that view.
            id = ViewIds7.history_item_text_view;
            final TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = ViewIds7.history_item_second_text_view;
            final TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            // Non-null here means both lookups passed; otherwise control falls out of the block
            // with id still set to history_item_second_text_view.
            if (secondTextView != null) {
                return new HomeSearchHistoryItemLayoutBinding((LinearLayout) rootView, textView, secondTextView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
