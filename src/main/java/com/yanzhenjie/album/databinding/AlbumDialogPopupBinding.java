/*
 * Wraps an inflated popup layout whose root is a RelativeLayout with fields for its divider view
 * and recycler view. Both inflate overloads inflate the layout and hand it to bind, which looks up
 * each required child by id and builds the binding. If a child is missing, bind fails with an
 * exception naming that id.
 */
package com.yanzhenjie.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutResIds;
import unnamed.ViewIds10;

public final class AlbumDialogPopupBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView recyclerView;

    public AlbumDialogPopupBinding(@NonNull RelativeLayout root,
                                   @NonNull View dividerView,
                                   @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AlbumDialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumDialogPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so root is
        // always the layout's own root view and bind searches from it; passing true to inflate
        // would return the parent instead.
        View root = inflater.inflate(LayoutResIds.album_dialog_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumDialogPopupBinding bind(@NonNull View rootView) {
        // Holds the id of the first required view that was not found; it is read only after the
        // labeled block is left.
        int id;
        // Views are checked in order, divider first, so when both are missing the error names the
        // divider.
        missingId:
        {
            View dividerView = rootView.findViewById(ViewIds10.divider);
            if (dividerView != null) {
                RecyclerView recyclerView = rootView.findViewById(ViewIds10.recycler_view);
                if (recyclerView != null) {
                    // rootView must be a RelativeLayout, since the cast throws ClassCastException
                    // for any other root type.
                    return new AlbumDialogPopupBinding((RelativeLayout) rootView, dividerView, recyclerView);
                }
                id = ViewIds10.recycler_view;
            } else {
                id = ViewIds10.divider;
            }
            break missingId;
        }
        // Turns the numeric id into its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
