package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

/**
 * Pair with 'R.layout.ig_layout_calendar_title_view' layout.
 */
public final class IgLayoutCalendarTitleViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * rootView is the same ConstraintLayout as rootViews. Only rootViews is kept, and the child
     * views are dropped after validation.
     */
    public IgLayoutCalendarTitleViewBinding(@NonNull ConstraintLayout rootViews,
                                            @NonNull ConstraintLayout rootView,
                                            @NonNull AppCompatTextView titleView,
                                            @NonNull AppCompatImageView lastMonthView,
                                            @NonNull AppCompatImageView nextMonthView) {
        this.root = rootViews;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the view for the layout 'R.layout.ig_layout_calendar_title_view' with {@code parent}
     * optionally.
     *
     * @param inflater the LayoutInflater used to inflate views
     * @param parent   the parent to attach to
     * @param attach   whether the inflated view should be attached to {@code parent}
     */
    @NonNull
    public static IgLayoutCalendarTitleViewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attach) {
        // The view is inflated without attaching so that bind receives the layout root rather than
        // the parent.
        View root = inflater.inflate(LayoutIds3.layoutId16, parent, false);
        // attach == true requires a non-null parent, otherwise addView throws a
        // NullPointerException.
        if (attach) 
            parent.addView(root);
        
        return bind(root);
    }

    /**
     * Binds the {@link View} to a new instance of
     * {@link IgLayoutCalendarTitleViewBinding} with data from {@code rootView}.
     *
     * @param rootView the root View from which data is bound
     */
    @NonNull
    public static IgLayoutCalendarTitleViewBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a wrong root type throws ClassCastException before a
        // missing child is reported. A null root passes the cast and fails at the first lookup.
        ConstraintLayout view = (ConstraintLayout) rootView;
        ConstraintLayout rootView1 = view;
        // id records the current lookup, and the error message uses it to name the missing child.
        int id;
        missingId: {
            id = ResourceIdsThree.resId59;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            // The first absent child aborts the rest of the lookups and leads to the
            // NullPointerException below.
            if (titleView == null) break missingId;

            id = ResourceIdsThree.resId58;
            AppCompatImageView lastMonthView = ViewBindings.findChildViewById(rootView, id);
            if (lastMonthView == null) break missingId;

            id = ResourceIdsThree.resId60;
            AppCompatImageView nextMonthView = ViewBindings.findChildViewById(rootView, id);
            if (nextMonthView == null) break missingId;

            return new IgLayoutCalendarTitleViewBinding((ConstraintLayout) rootView, rootView1,
                    titleView, lastMonthView, nextMonthView);
        }
        // The message is built from the resource entry name of the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates the layout with the given {@link LayoutInflater}, without a parent.
     */
    @NonNull
    public static IgLayoutCalendarTitleViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }
}
