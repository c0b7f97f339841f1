/*
 * Binds the layout LayoutIds.byWx to typed fields along the same path: inflate calls
 * inflateWithParent, which calls bind, and bind also works on a root built elsewhere. bind
 * requires five child views, looked up in a fixed order, and throws on the first missing one,
 * naming it by its resource name. The ConstraintLayout root and four of the children are exposed
 * as fields.
 */
package com.zendador.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendador.mobile.login.widget.GLButton;
import com.zendador.mobile.login.widget.GLChannelView;
import com.zendador.mobile.login.widget.GLPrivacyView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * 微信登录页面布局绑定类
 */
public final class LoginActivityByWxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final GLChannelView channelView;

    @NonNull
    public final GLPrivacyView privacyView;

    /**
     * Holds the view found under ViewIds.wxTextView.
     */
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Holds the view found under ViewIds.wxButton, not the shared ViewIds.button.
     */
    @NonNull
    public final GLButton button;

    /**
     * Arguments follow bind's lookup order. secondTextView is accepted but not kept in a field.
     */
    public LoginActivityByWxBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull GLChannelView channelView,
            @NonNull GLPrivacyView privacyView,
            @NonNull AppCompatTextView textView,
            @NonNull AppCompatTextView secondTextView,
            @NonNull GLButton button
    ) {
        this.rootLayout = rootView;
        this.channelView = channelView;
        this.privacyView = privacyView;
        this.textView = textView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginActivityByWxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LoginActivityByWxBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent lets the inflater create layout params, while attaching waits for
        // addView. attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(LayoutIds.byWx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityByWxBinding bind(@NonNull View rootView) {
        // After a failed lookup this still holds the ID that was not found.
        int id;
        // A break from any lookup jumps past the return to the throw below.
        missingId: {
            id = ViewIds.channelView;
            GLChannelView channelView = rootView.findViewById(id);
            if (channelView == null) {
                break missingId;
            }

            id = ViewIds.privacyView;
            GLPrivacyView privacyView = rootView.findViewById(id);
            if (privacyView == null) {
                break missingId;
            }

            id = ViewIds.wxTextView;
            AppCompatTextView wxTextView = rootView.findViewById(id);
            if (wxTextView == null) {
                break missingId;
            }

            // Required for binding even though no field exposes it; a layout without it cannot be
            // bound.
            id = ViewIds.wxSecondTextView;
            AppCompatTextView wxSecondTextView = rootView.findViewById(id);
            if (wxSecondTextView == null) {
                break missingId;
            }

            id = ViewIds.wxButton;
            GLButton wxButton = rootView.findViewById(id);
            if (wxButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new LoginActivityByWxBinding(
                    (ConstraintLayout) rootView, channelView, privacyView, wxTextView, wxSecondTextView, wxButton);
        }
        // Reached only through a break. The message names the first missing view in lookup order,
        // for example the privacy view when channelView was found and privacyView was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
