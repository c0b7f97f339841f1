/*
 * Binds the toolbar container layout, whose top view must be an AppBarLayout. bind requires four
 * children, found in this order: a LinearLayout, a Toolbar, a line view and a text view. It wraps
 * the line view in BaseLineHorizontalEbedf0Binding, the binding for the included line layout. Only
 * the root is kept in a field, so callers reach the other views through getRoot.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.LayoutRes2;
import unnamed.ViewIds;

public final class BaseToolbarContainerBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout rootView;

    /**
     * Receives every view bind found, but assigns only the root.
     */
    public BaseToolbarContainerBinding(@NonNull AppBarLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull Toolbar toolbar,
            @NonNull BaseLineHorizontalEbedf0Binding view, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static BaseToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; addView below attaches the root when asked and
        // requires a non-null parent.
        View root = inflater.inflate(LayoutRes2.baseToolbarContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseToolbarContainerBinding bind(@NonNull View rootView) {
        int i;
        // A null from any lookup breaks out with i holding that ID, so the message names the
        // missing view.
        missingId: {
            i = ViewIds.toolbarLinearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (linearLayout == null) {
                break missingId;
            }

            i = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
            if (toolbar == null) {
                break missingId;
            }

            // The line view must be present before it can be wrapped; a missing one is reported
            // like any other required child.
            i = ViewIds.toolbarLine;
            View lineView = ViewBindings.findChildViewById(rootView, i);
            if (lineView == null) {
                break missingId;
            }
            // lineView is known to be non-null here, so the nested bind's null check passes, and
            // since that binding does no child lookups it cannot fail for a missing child.
            BaseLineHorizontalEbedf0Binding line = BaseLineHorizontalEbedf0Binding.bind(lineView);

            i = ViewIds.toolbarText;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (textView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top view is an
            // AppBarLayout.
            return new BaseToolbarContainerBinding((AppBarLayout) rootView, linearLayout, toolbar, line,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
