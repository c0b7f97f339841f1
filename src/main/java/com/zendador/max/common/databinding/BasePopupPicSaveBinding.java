/*
 * Binds the picture-save popup layout, rooted in a ConstraintLayout, to its views. bind looks up
 * five children in a fixed order and throws, naming the resource, on the first one that is
 * missing. The binding keeps only three of them in fields, plus the root, but all five lookups
 * must succeed for bind to return. The firstView field holds the view under ViewIds.popupView2,
 * not the one under ViewIds.popupView.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutRes2;
import unnamed.ViewIds;

public final class BasePopupPicSaveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View firstView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView textView2;

    /**
     * Takes all five found views in lookup order and assigns three of them to fields without
     * checks.
     */
    public BasePopupPicSaveBinding(@NonNull ConstraintLayout rootView, @NonNull View view,
            @NonNull View firstView, @NonNull ConstraintLayout layout,
            @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView2) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static BasePopupPicSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasePopupPicSaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; attaching is done by addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(LayoutRes2.basePopupPicSave, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasePopupPicSaveBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves it on the ID that failed.
        int i;
        missingId: {
            // Although the view under ViewIds.popupView is not kept in a field, its absence still
            // makes bind throw.
            i = ViewIds.popupView;
            View view = ViewBindings.findChildViewById(rootView, i);
            if (view == null) {
                break missingId;
            }

            i = ViewIds.popupView2;
            View view1 = ViewBindings.findChildViewById(rootView, i);
            if (view1 == null) {
                break missingId;
            }

            // The popupLayout lookup is also required, and the cast fails if that view is not a
            // ConstraintLayout.
            i = ViewIds.popupLayout;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (layout == null) {
                break missingId;
            }

            i = ViewIds.popupText;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (textView == null) {
                break missingId;
            }

            i = ViewIds.popupText2;
            AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 == null) {
                break missingId;
            }

            // The arguments follow constructor order: view, then view1, which becomes the
            // firstView field, then layout and the two text views.
            return new BasePopupPicSaveBinding((ConstraintLayout) rootView, view, view1, layout, textView,
                    textView2);
        }
        // For instance, a missing popupText2 leaves i at ViewIds.popupText2, and the exception
        // names that resource.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
