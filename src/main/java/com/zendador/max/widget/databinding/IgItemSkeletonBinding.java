package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

/**
 * Pair with 'R.layout.ig_item_skeleton' layout.
 */
public final class IgItemSkeletonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The four child views are only checked for presence in bind and are never stored, so only
     * root is reachable afterwards.
     */
    public IgItemSkeletonBinding(@NonNull ConstraintLayout rootViews, @NonNull View skeletonOne,
                                 @NonNull View skeletonThree, @NonNull View skeletonView,
                                 @NonNull View skeletonTwo) {
        this.root = rootViews;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the view for the layout 'R.layout.ig_item_skeleton' with {@code parent}
     * optionally.
     *
     * @param inflater the LayoutInflater used to inflate views
     * @param parent   the parent to attach to
     * @param attach   whether the inflated view should be attached to {@code parent}
     */
    @NonNull
    public static IgItemSkeletonBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attach) {
        // The view is inflated detached, and attaching is done separately so bind always sees the
        // inflated root.
        View root = inflater.inflate(LayoutIds3.layoutId17, parent, false);
        if (attach) 
            parent.addView(root);
        
        return bind(root);
    }

    /**
     * Binds the {@link View} to a new instance of
     * {@link IgItemSkeletonBinding} with data from {@code rootView}.
     *
     * @param rootView the root View from which data is bound
     */
    @NonNull
    public static IgItemSkeletonBinding bind(@NonNull View rootView) {
        // id always holds the last ID that was looked up, so the exception below names exactly the
        // child that was missing.
        int id;
        // Any missing child breaks out of this block. Falling past it always ends in the throw,
        // and success returns from inside.
        missingId: {
            id = ResourceIdsThree.resId1;
            View skeletonOne = ViewBindings.findChildViewById(rootView, id);
            // The children are checked in order, and the first missing one stops the search. Later
            // IDs are not looked up.
            if (skeletonOne == null) break missingId;

            id = ResourceIdsThree.resId12;
            View skeletonThree = ViewBindings.findChildViewById(rootView, id);
            if (skeletonThree == null) break missingId;

            id = ResourceIdsThree.resId26;
            View skeletonView = ViewBindings.findChildViewById(rootView, id);
            if (skeletonView == null) break missingId;

            id = ResourceIdsThree.resId99;
            View skeletonTwo = ViewBindings.findChildViewById(rootView, id);
            if (skeletonTwo == null) break missingId;

            return new IgItemSkeletonBinding((ConstraintLayout) rootView, skeletonOne,
                    skeletonThree, skeletonView, skeletonTwo);
        }
        // getResourceName throws Resources.NotFoundException if the ID has no name. A null
        // rootView fails here or earlier on the first lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates the layout with the given {@link LayoutInflater}, without a parent.
     */
    @NonNull
    public static IgItemSkeletonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }
}
