/*
 * Binds a portrait screen layout whose root ConstraintLayout holds a coach icon and a
 * RecyclerView. The layout is inflated, then bound, and bind throws, naming the first required
 * child it cannot find.
 */
package com.zendador.max.academy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.academy.view.CoachIconView;

import unnamed.AcademyViewIds;
import unnamed.CourseLayouts;

public final class AcaPortraitFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CoachIconView coachIcon;

    @NonNull
    public final RecyclerView recyclerView;

    public AcaPortraitFragmentBinding(@NonNull ConstraintLayout root, @NonNull CoachIconView coachIcon, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.coachIcon = coachIcon;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AcaPortraitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcaPortraitFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, parent must be non-null,
        // because the branch below adds the view to it directly.
        View root = inflater.inflate(CourseLayouts.acaPortraitFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcaPortraitFragmentBinding bind(@NonNull View rootView) {
        // Any missing required child breaks out to the error below.
        int id;
        missingId: {
            // coachIcon is checked before recyclerView, so when both are absent the error names
            // coachIcon.
            id = AcademyViewIds.coachIcon;
            CoachIconView coachIcon = ViewBindings.findChildViewById(rootView, id);
            if (coachIcon == null) {
                break missingId;
            }

            id = AcademyViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
            return new AcaPortraitFragmentBinding((ConstraintLayout) rootView, coachIcon, recyclerView);
        }
        // id still holds the id of the failed lookup, for example AcademyViewIds.recyclerView when
        // only the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
