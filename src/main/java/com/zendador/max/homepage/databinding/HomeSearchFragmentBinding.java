/*
 * Binds the search screen layout, a LinearLayout root holding a content layout, two
 * SearchHistoryView children, an overlay FrameLayout, a RecyclerView, a plain View and a
 * KeywordsSearchView, to typed fields. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up all seven required children in a fixed order and constructs the binding only once
 * every one is found.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.homepage.search.widget.KeywordsSearchView;
import com.zendador.max.homepage.search.widget.SearchHistoryView;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeSearchFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; it is the view a caller adds to
     * its own hierarchy.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SearchHistoryView historyView;

    @NonNull
    public final SearchHistoryView historyTagView;

    @NonNull
    public final FrameLayout overlayLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final KeywordsSearchView keywordsView;

    public HomeSearchFragmentBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final LinearLayout contentLayout,
        @NonNull final SearchHistoryView historyView,
        @NonNull final SearchHistoryView historyTagView,
        @NonNull final FrameLayout overlayLayout,
        @NonNull final RecyclerView recyclerView,
        @NonNull final View view,
        @NonNull final KeywordsSearchView keywordsView
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.historyView = historyView;
        this.historyTagView = historyTagView;
        this.overlayLayout = overlayLayout;
        this.recyclerView = recyclerView;
        this.keywordsView = keywordsView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeSearchFragmentBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The attach flag is not passed to the inflater, so the returned view is this layout's own
        // root rather than the parent, while the parent still supplies layout params; attaching is
        // then done by hand below.
        final View view = inflater.inflate(LayoutIds4.home_search_fragment, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent here.
            parent.addView(view);
        }
        return HomeSearchFragmentBinding.bind(view);
    }

    @NonNull
    public static HomeSearchFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root is returned unattached and gets no layout params from a
        // container.
        return HomeSearchFragmentBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSearchFragmentBinding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the resource id of the lookup in progress, so a null result breaks out
        // with id naming exactly that view; for example, if search_history_view is absent, id
        // still equals ViewIds7.search_history_view at the break, and the later lookups are never
        // attempted.
        missingId: {
            id = ViewIds7.search_content_layout;
            final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds7.search_history_view;
            final SearchHistoryView historyView = ViewBindings.findChildViewById(rootView, id);
            if (historyView == null) {
                break missingId;
            }

            id = ViewIds7.search_history_tag_view;
            final SearchHistoryView historyTagView = ViewBindings.findChildViewById(rootView, id);
            if (historyTagView == null) {
                break missingId;
            }

            id = ViewIds7.search_overlay_layout;
            final FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = ViewIds7.search_recycler_view;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds7.search_fragment_view;
            final View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = ViewIds7.keywords_search_view;
            final KeywordsSearchView keywordsView = ViewBindings.findChildViewById(rootView, id);
            if (keywordsView == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeeded; the cast assumes the layout's root
            // is a LinearLayout and throws ClassCastException otherwise.
            return new HomeSearchFragmentBinding((LinearLayout) rootView, contentLayout, historyView, historyTagView, overlayLayout, recyclerView, view, keywordsView);
        }

        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
