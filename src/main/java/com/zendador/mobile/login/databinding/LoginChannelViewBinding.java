/*
 * Binds the login channel view layout, a ConstraintLayout root with an AppCompatImageView and an
 * AppCompatTextView, into final fields. Either inflate overload inflates the layout and routes the
 * root through bind, which requires both children by ID and throws NullPointerException naming the
 * first one absent; getRoot hands back the root.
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

public final class LoginChannelViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    public LoginChannelViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.imageView = appCompatImageView;
        this.textView = appCompatTextView;
    }

    @NonNull
    public static LoginChannelViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginChannelViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching still gives the layout params that parent
        // generates, and the returned view is the layout root. addView then attaches it only when
        // asked, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(LayoutIds.login_channel_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginChannelViewBinding bind(@NonNull View view) {
        int i = ViewIds.channel_image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(i);
        if (appCompatImageView != null) {
            int textId = ViewIds.channel_text;
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(textId);
            if (appCompatTextView != null) {
                // The root is cast to ConstraintLayout, so a layout whose root is another view
                // type makes bind throw ClassCastException instead of the missing-view error.
                return new LoginChannelViewBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView);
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
