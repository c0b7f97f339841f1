/*
 * Binds the login button layout: a ConstraintLayout root with a ContentLoadingProgressBar and an
 * AppCompatTextView, kept in final fields. Both inflate overloads inflate the layout and pass its
 * root to bind, which finds each child by ID and either builds the binding or throws for the first
 * missing one.
 */
package com.zendador.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class LoginButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final AppCompatTextView textView;

    public LoginButtonBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ContentLoadingProgressBar contentLoadingProgressBar, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.progressBar = contentLoadingProgressBar;
        this.textView = appCompatTextView;
    }

    @NonNull
    public static LoginButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // from it and still return the inflated root. Attaching is done by hand, so a true
        // attachToParent needs a non-null parent.
        View inflate = layoutInflater.inflate(LayoutIds.login_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginButtonBinding bind(@NonNull View view) {
        // i tracks the ID under check: if the progress bar is found but the text is not, i becomes
        // the text ID, and the thrown message names that resource.
        int i = ViewIds.login_button_progress;
        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) view.findViewById(i);
        if (contentLoadingProgressBar != null) {
            int textId = ViewIds.login_button_text;
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(textId);
            if (appCompatTextView != null) {
                return new LoginButtonBinding((ConstraintLayout) view, contentLoadingProgressBar, appCompatTextView);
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
