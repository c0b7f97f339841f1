/*
 * Binds a layout that consists of a single view with no children to look up, so bind cannot fail
 * for a missing child. The root may be any View type, and getRoot returns exactly the view that
 * was bound. Other bindings reuse it for an included line view, as the toolbar container binding
 * does.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import unnamed.LayoutRes2;

public final class BaseLineHorizontalEbedf0Binding implements ViewBinding {
    @NonNull
    public final View rootView;

    public BaseLineHorizontalEbedf0Binding(@NonNull View rootView, @NonNull View view) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static BaseLineHorizontalEbedf0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLineHorizontalEbedf0Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Builds LayoutParams from parent without attaching; addView below attaches only when
        // asked and then needs a non-null parent.
        View root = inflater.inflate(LayoutRes2.baseLineHorizontalEbedf0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLineHorizontalEbedf0Binding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message "rootView" before any
        // binding is made.
        Objects.requireNonNull(rootView, "rootView");
        // The root is the only view in this layout, so it fills both constructor arguments.
        View view = rootView;
        return new BaseLineHorizontalEbedf0Binding(rootView, view);
    }
}
