/*
 * Binds the login title bar layout, a ConstraintLayout root with an AppCompatImageView and an
 * AppCompatTextView, exposed as final fields. inflate inflates it and hands the root to bind,
 * which finds the image then the text by ID and constructs the binding, or throws a
 * NullPointerException naming the first missing ID; getRoot returns the root.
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

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class LoginTitleBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    public LoginTitleBarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.imageView = appCompatImageView;
        this.textView = appCompatTextView;
    }

    @NonNull
    public static LoginTitleBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginTitleBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.login_title_bar, viewGroup, false);
        // Inflation never attaches, so the result is the title bar root. It is added to viewGroup
        // only when attachToParent is true, which needs viewGroup to be non-null.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginTitleBarBinding bind(@NonNull View view) {
        int i = ViewIds.title_bar_image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(i);
        if (appCompatImageView != null) {
            int textId = ViewIds.title_bar_text;
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(textId);
            if (appCompatTextView != null) {
                return new LoginTitleBarBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView);
            }
            // The text lookup failed after the image succeeded, so i is switched to the text ID
            // and the message names the text resource, not the image.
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
