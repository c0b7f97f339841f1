/*
 * Binds the ad_modify_disable_header layout. bind only returns once the disabled_title_text child
 * is present, and otherwise throws a NullPointerException naming that id. Only the root
 * ConstraintLayout is kept.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds3;
import unnamed.LayoutIds6;

public final class AdModifyDisableHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * titleText is required by the signature but not stored. It must be found again under
     * getRoot() to be changed.
     */
    public AdModifyDisableHeaderBinding(@NonNull ConstraintLayout rootLayout,
                                        @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdModifyDisableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdModifyDisableHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(LayoutIds6.ad_modify_disable_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdModifyDisableHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With a single lookup, this is the only id the exception can ever name.
            id = ViewIds3.disabled_title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // The cast requires the layout's top element to be a ConstraintLayout.
                return new AdModifyDisableHeaderBinding((ConstraintLayout) rootView, titleText);
            }
            break missingId;
        }
        // Reached only when disabled_title_text is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
