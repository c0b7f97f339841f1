/*
 * Binds a FrameLayout root holding a single AppCompatEditText, exposed as inputText. The inflate
 * overloads inflate the layout and pass it to bind, which looks up that one child and throws a
 * NullPointerException naming it if it is absent.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeSliceFocusInputBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatEditText inputText;

    public HomeSliceFocusInputBinding(
        @NonNull final FrameLayout rootView,
        @NonNull final AppCompatEditText inputText
    ) {
        this.rootView = rootView;
        this.inputText = inputText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeSliceFocusInputBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Inflated without attaching so that bind receives the FrameLayout root.
        final View view = inflater.inflate(LayoutIds4.home_slice_focus_input, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return HomeSliceFocusInputBinding.bind(view);
    }

    @NonNull
    public static HomeSliceFocusInputBinding inflate(@NonNull final LayoutInflater inflater) {
        return HomeSliceFocusInputBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSliceFocusInputBinding bind(@NonNull final View rootView) {
        // With only one child to check, the lookup is done inline without the labeled-block
        // pattern.
        final AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, ViewIds7.focus_input_text);
        if (inputText == null) {
            // The id is read again only to build the message, where getResourceName turns it into
            // the full resource name.
            final int i = ViewIds7.focus_input_text;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // The root is cast only after the input is found, so a missing child is reported as a
        // NullPointerException before any ClassCastException could occur.
        return new HomeSliceFocusInputBinding((FrameLayout) rootView, inputText);
    }
}
