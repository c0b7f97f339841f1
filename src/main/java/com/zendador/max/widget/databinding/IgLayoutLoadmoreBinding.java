/*
 * Builds a binding for the layout behind layoutId22, by inflating it or by wrapping a given view,
 * only after bind has found seven child views by fixed resource ids and cast the root to
 * FrameLayout. inflate and inflateAndAttach both lead into bind, which checks the ids in a fixed
 * order and throws for the first one that is absent.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

/**
 * Pair with 'R.layout.ig_layout_loadmore' layout.
 */
public final class IgLayoutLoadmoreBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Receives the root twice, as rootViews and rootView, because bind passes both the cast
     * argument and rootView2; only rootViews is stored.
     */
    public IgLayoutLoadmoreBinding(@NonNull FrameLayout rootViews,
                                   @NonNull FrameLayout flLoadComplete,
                                   @NonNull ConstraintLayout flLoadMore,
                                   @NonNull FrameLayout flLoadNothing,
                                   @NonNull LinearLayout flLoading,
                                   @NonNull FrameLayout rootView, @NonNull ProgressBar loadProgress,
                                   @NonNull TextView tvLoadMore,
                                   @NonNull TextView txtProgressValue) {
        this.root = rootViews;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates the view for the layout 'R.layout.ig_layout_loadmore' with {@code parent} optionally.
     *
     * @param inflater the LayoutInflater used to inflate views
     * @param parent   the parent to attach to
     * @param attach   whether the inflated view should be attached to {@code parent}
     */
    @NonNull
    public static IgLayoutLoadmoreBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot is false here, so only the attach flag below decides whether the view joins
        // the parent.
        View root = inflater.inflate(LayoutIds3.layoutId22, parent, false);
        // With attach true, a null parent makes addView throw a NullPointerException.
        if (attach) 
            parent.addView(root);
        
        return bind(root);
    }

    /**
     * Binds the {@link View} to a new instance of
     * {@link IgLayoutLoadmoreBinding} with data from {@code rootView}.
     *
     * @param rootView the root View from which data is bound
     */
    @NonNull
    public static IgLayoutLoadmoreBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the exception after the labeled block names the first
        // missing view.
        int id;
        FrameLayout flLoadComplete;
        missingId: {
            id = ResourceIdsThree.resId50;
            flLoadComplete = ViewBindings.findChildViewById(rootView, id);
            if (flLoadComplete == null) break missingId;

            id = ResourceIdsThree.resId51;
            ConstraintLayout flLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (flLoadMore == null) break missingId;

            id = ResourceIdsThree.resId52;
            FrameLayout flLoadNothing = ViewBindings.findChildViewById(rootView, id);
            if (flLoadNothing == null) break missingId;

            id = ResourceIdsThree.resId53;
            LinearLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) break missingId;

            // The root cast sits between the lookups: if one of the first four ids is absent, the
            // missing-view exception is thrown first. Only after all four are found does a root
            // that is not a FrameLayout fail here with ClassCastException.
            FrameLayout rootView2 = (FrameLayout) rootView;

            id = ResourceIdsThree.resId54;
            ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadProgress == null) break missingId;

            // The ids are not checked in numeric order: resId102 is checked before resId75, so
            // when both are missing the message names resId102's resource.
            id = ResourceIdsThree.resId102;
            TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadMore == null) break missingId;

            id = ResourceIdsThree.resId75;
            TextView txtProgressValue = ViewBindings.findChildViewById(rootView, id);
            if (txtProgressValue == null) break missingId;

            return new IgLayoutLoadmoreBinding((FrameLayout) rootView, flLoadComplete,
                    flLoadMore, flLoadNothing, flLoading, rootView2, loadProgress, tvLoadMore,
                    txtProgressValue);
        }
        // Reached only through a break, when id still holds the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates the layout with the given {@link LayoutInflater}, without a parent.
     */
    @NonNull
    public static IgLayoutLoadmoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent with attach false, so the view comes back detached and without
        // parent layout params.
        return inflateAndAttach(layoutInflater, null, false);
    }
}
