/*
 * Binds the layout LayoutIds.sendSms, exposing a verification code view, a title bar and two text
 * views besides the ConstraintLayout root. inflate and inflateWithParent only inflate and
 * optionally attach, and both end in bind. bind requires five child views, checked in a fixed
 * order. It throws NullPointerException naming the first one missing.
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

import com.zendador.mobile.login.widget.GLTitleBar;
import com.zendador.mobile.login.widget.GLVerifyCodeView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * 短信发送页面布局绑定类
 */
public final class LoginActivitySendSmsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds the view found under ViewIds.sendSmsTextView.
     */
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Found under ViewIds.sharedTitleBar, as in the resetSuccessSms binding.
     */
    @NonNull
    public final GLTitleBar titleBar;

    /**
     * Holds the view found under ViewIds.hintTextView, despite the field's name.
     */
    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final GLVerifyCodeView verifyCodeView;

    /**
     * Arguments follow bind's lookup order. agreementTextView is accepted but not kept in a field.
     */
    public LoginActivitySendSmsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView textView,
            @NonNull GLTitleBar titleBar,
            @NonNull AppCompatTextView secondTextView,
            @NonNull AppCompatTextView agreementTextView,
            @NonNull GLVerifyCodeView verifyCodeView
    ) {
        this.rootLayout = rootView;
        this.textView = textView;
        this.titleBar = titleBar;
        this.secondTextView = secondTextView;
        this.verifyCodeView = verifyCodeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LoginActivitySendSmsBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is deferred so that parent only supplies layout params. With attachToParent
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.sendSms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivitySendSmsBinding bind(@NonNull View rootView) {
        // After a failed lookup this still holds the ID that was not found.
        int id;
        // Each failed lookup breaks past the return to the throw below.
        missingId: {
            id = ViewIds.sendSmsTextView;
            AppCompatTextView sendSmsTextView = rootView.findViewById(id);
            if (sendSmsTextView == null) {
                break missingId;
            }

            id = ViewIds.sharedTitleBar;
            GLTitleBar sharedTitleBar = rootView.findViewById(id);
            if (sharedTitleBar == null) {
                break missingId;
            }

            id = ViewIds.hintTextView;
            AppCompatTextView hintTextView = rootView.findViewById(id);
            if (hintTextView == null) {
                break missingId;
            }

            // Required for binding even though no field exposes it.
            id = ViewIds.agreementTextView;
            AppCompatTextView agreementTextView = rootView.findViewById(id);
            if (agreementTextView == null) {
                break missingId;
            }

            id = ViewIds.verifyCodeView;
            GLVerifyCodeView verifyCodeView = rootView.findViewById(id);
            if (verifyCodeView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new LoginActivitySendSmsBinding((ConstraintLayout) rootView, sendSmsTextView,
                    sharedTitleBar, hintTextView, agreementTextView, verifyCodeView);
        }
        // Example: if ViewIds.verifyCodeView is the only absent view, every earlier lookup
        // succeeds and the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
