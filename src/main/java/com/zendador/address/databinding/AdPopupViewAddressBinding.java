/*
 * Binds the ad_popup_view_address layout. It exposes its title TextView, RecyclerView and bottom
 * ConstraintLayout, and keeps the root ConstraintLayout. bind checks four children in a fixed
 * order and throws a NullPointerException naming the first one absent. inflate builds the tree and
 * delegates to bind.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds3;
import unnamed.LayoutIds6;

public final class AdPopupViewAddressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * recyclerLayout and layoutRoot are accepted but not stored. layoutRoot is the same object as
     * rootLayout when called from bind.
     */
    public AdPopupViewAddressBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull TextView titleText, @NonNull RecyclerView recyclerView,
                                     @NonNull FrameLayout recyclerLayout, @NonNull ConstraintLayout layoutRoot,
                                     @NonNull ConstraintLayout bottomLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdPopupViewAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdPopupViewAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the popup root is returned. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(LayoutIds6.ad_popup_view_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is assigned before its lookup so a miss leaves the missing view's id in place. For
     * example, if popup_title_text and recycler_view exist but list_container does not, the
     * message names list_container.
     */
    @NonNull
    public static AdPopupViewAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds3.popup_title_text;
            // The child under popup_title_text is held locally as cancelText and passed on as
            // titleText.
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText != null) {
                id = ViewIds3.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ViewIds3.list_container;
                    // list_container must be a FrameLayout and bottom_layout a ConstraintLayout.
                    // Another widget type there fails with a ClassCastException.
                    FrameLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerLayout != null) {
                        // The root is cast here, before the bottom_layout lookup. A
                        // non-ConstraintLayout root therefore fails with a ClassCastException even
                        // if bottom_layout is missing.
                        ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
                        id = ViewIds3.bottom_layout;
                        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                        if (bottomLayout != null) {
                            // All four children exist, and the same root object is passed twice.
                            return new AdPopupViewAddressBinding((ConstraintLayout) rootView,
                                    cancelText, recyclerView, recyclerLayout, layoutRoot, bottomLayout);
                        }
                    }
                }
            }
            break missingId;
        }
        // Reports the resource name of the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
