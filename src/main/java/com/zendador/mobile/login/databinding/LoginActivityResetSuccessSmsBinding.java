/*
 * Binds the layout LayoutIds.resetSuccessSms to typed fields. inflate passes a null parent to
 * inflateWithParent, which inflates, attaches on request and calls bind. bind requires four child
 * views, checked in a fixed order, and throws on the first missing one. Only the button, the title
 * bar and the ConstraintLayout root are exposed.
 */
package com.zendador.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendador.mobile.login.widget.GLButton;
import com.zendador.mobile.login.widget.GLTitleBar;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class LoginActivityResetSuccessSmsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under ViewIds.resetSuccessButton.
     */
    @NonNull
    public final GLButton button;

    /**
     * Found under ViewIds.sharedTitleBar, the same ID the sendSms binding uses.
     */
    @NonNull
    public final GLTitleBar titleBar;

    /**
     * The icon and text views are accepted in bind's lookup order but not kept in fields.
     */
    public LoginActivityResetSuccessSmsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull GLButton button,
            @NonNull GLTitleBar titleBar,
            @NonNull AppCompatTextView resetSuccessTextView
    ) {
        this.rootLayout = rootView;
        this.button = button;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginActivityResetSuccessSmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LoginActivityResetSuccessSmsBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is always false here so that the inflater only uses parent for layout
        // params.
        View root = inflater.inflate(LayoutIds.resetSuccessSms, parent, /* attachToParent= */ false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityResetSuccessSmsBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            // The icon is checked first. A layout without it fails with this ID even if the views
            // checked later are also missing.
            id = ViewIds.iconView;
            AppCompatImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.resetSuccessButton;
            GLButton resetSuccessButton = rootView.findViewById(id);
            if (resetSuccessButton == null) {
                break missingId;
            }

            id = ViewIds.sharedTitleBar;
            GLTitleBar sharedTitleBar = rootView.findViewById(id);
            if (sharedTitleBar == null) {
                break missingId;
            }

            id = ViewIds.resetSuccessTextView;
            AppCompatTextView resetSuccessTextView = rootView.findViewById(id);
            if (resetSuccessTextView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
            // thrown.
            return new LoginActivityResetSuccessSmsBinding((ConstraintLayout) rootView, iconView,
                    resetSuccessButton, sharedTitleBar, resetSuccessTextView);
        }
        // Example: with the icon present but ViewIds.resetSuccessButton missing, the message ends
        // with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
