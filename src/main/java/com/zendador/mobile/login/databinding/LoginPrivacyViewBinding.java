/*
 * Binds the privacy consent view layout, a ConstraintLayout root with a CheckBox and an
 * AppCompatTextView, into final fields. inflate inflates it and passes the root to bind, which
 * resolves the check box then the text by ID and throws NullPointerException naming the first one
 * it cannot find; getRoot returns the root.
 */
package com.zendador.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class LoginPrivacyViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AppCompatTextView textView;

    public LoginPrivacyViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CheckBox checkBox, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.checkBox = checkBox;
        this.textView = appCompatTextView;
    }

    @NonNull
    public static LoginPrivacyViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginPrivacyViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.login_privacy_view, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true; inflating with attachToRoot
        // false keeps the returned view the layout root while still using the parent for layout
        // params.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginPrivacyViewBinding bind(@NonNull View view) {
        // If the check box is missing, i still holds its ID; if only the text is missing, i is
        // reassigned to the text ID before the exception is built.
        int i = ViewIds.privacy_check_box;
        CheckBox checkBox = (CheckBox) view.findViewById(i);
        if (checkBox != null) {
            int textId = ViewIds.privacy_text;
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(textId);
            if (appCompatTextView != null) {
                return new LoginPrivacyViewBinding((ConstraintLayout) view, checkBox, appCompatTextView);
            }
            i = textId;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
