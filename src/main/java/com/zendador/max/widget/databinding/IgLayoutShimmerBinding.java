package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.widget.state.view.skeleton.AlphaSkeleton;

import unnamed.LayoutIds3;

/**
 * Pair with 'R.layout.ig_layout_shimmer' layout.
 */
public final class IgLayoutShimmerBinding implements ViewBinding {
    /**
     * The layout consists only of an AlphaSkeleton root with no required children.
     */
    @NonNull
    public final AlphaSkeleton root;

    public IgLayoutShimmerBinding(@NonNull AlphaSkeleton rootViews) {
        this.root = rootViews;
    }

    @NonNull
    @Override
    public AlphaSkeleton getRoot() {
        return root;
    }

    /**
     * Inflates the view for the layout 'R.layout.ig_layout_shimmer' with {@code parent}
     * optionally.
     *
     * @param inflater the LayoutInflater used to inflate views
     * @param parent   the parent to attach to
     * @param attach   whether the inflated view should be attached to {@code parent}
     */
    @NonNull
    public static IgLayoutShimmerBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attach) {
        // The view is inflated detached, and a requested attach is done by hand so bind sees the
        // root itself.
        View root = inflater.inflate(LayoutIds3.layoutId23, parent, false);
        // A null parent combined with attach == true throws a NullPointerException.
        if (attach) 
            parent.addView(root);
        
        return bind(root);
    }

    /**
     * Binds the {@link View} to a new instance of
     * {@link IgLayoutShimmerBinding} with data from {@code rootView}.
     *
     * @param rootView the root View from which data is bound
     */
    @NonNull
    public static IgLayoutShimmerBinding bind(@NonNull View rootView) {
        // The explicit null check reports a null root by name. Without it, the cast below would
        // accept null and produce a binding with a null root.
        if (rootView == null) 
            throw new NullPointerException("rootView");
        
        // A root of any type other than AlphaSkeleton throws ClassCastException.
        return new IgLayoutShimmerBinding((AlphaSkeleton) rootView);
    }

    /**
     * Inflates the layout with the given {@link LayoutInflater}, without a parent.
     */
    @NonNull
    public static IgLayoutShimmerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }
}
