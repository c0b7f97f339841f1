/*
 * Binds the layout LayoutIds.resetPwd to typed fields. inflate delegates to inflateWithParent,
 * which inflates without attaching, adds the root to parent on request and then calls bind. bind
 * requires seven child views, checked in a fixed order. On the first absent one it throws
 * NullPointerException carrying that view's resource name. The ConstraintLayout root and four
 * children (button, edit text, country code view, title bar) are exposed as fields.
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
import com.zendador.mobile.login.widget.GLClearEditText;
import com.zendador.mobile.login.widget.GLTitleBar;
import com.zendador.mobile.login.widget.country.GLCountryCodeView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class LoginActivityResetPwdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under ViewIds.button, the same ID the bySms and bindWxMobile bindings look up.
     */
    @NonNull
    public final GLButton button;

    /**
     * Found under ViewIds.resetPwdEditText.
     */
    @NonNull
    public final GLClearEditText clearEditText;

    /**
     * Found under ViewIds.countryCodeView, not the ViewIds.smsCountryCodeView that the bySms
     * binding uses.
     */
    @NonNull
    public final GLCountryCodeView countryCodeView;

    /**
     * Found under ViewIds.resetPwdTitleBar, not the shared ViewIds.titleBar.
     */
    @NonNull
    public final GLTitleBar titleBar;

    /**
     * Arguments follow bind's lookup order. contentLayout, hintTextView and agreementTextView are
     * accepted but not kept in fields.
     */
    public LoginActivityResetPwdBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull GLCountryCodeView countryCodeView,
            @NonNull GLClearEditText clearEditText,
            @NonNull GLTitleBar titleBar,
            @NonNull GLButton button,
            @NonNull AppCompatTextView hintTextView,
            @NonNull AppCompatTextView agreementTextView
    ) {
        this.rootLayout = rootView;
        this.button = button;
        this.clearEditText = clearEditText;
        this.countryCodeView = countryCodeView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LoginActivityResetPwdBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Layout params come from parent if one is given, but attaching is left to the addView
        // call below.
        View root = inflater.inflate(LayoutIds.resetPwd, parent, /* attachToParent= */ false);
        // attachToParent true requires a non-null parent; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityResetPwdBinding bind(@NonNull View rootView) {
        // After a break this still holds the ID whose lookup failed.
        int id;
        missingId: {
            // The content layout is checked first, so a layout missing it reports that ID before
            // any other.
            id = ViewIds.resetPwdContentLayout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.countryCodeView;
            GLCountryCodeView countryCodeView = rootView.findViewById(id);
            if (countryCodeView == null) {
                break missingId;
            }

            id = ViewIds.resetPwdEditText;
            GLClearEditText clearEditText = rootView.findViewById(id);
            if (clearEditText == null) {
                break missingId;
            }

            id = ViewIds.resetPwdTitleBar;
            GLTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = ViewIds.button;
            GLButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            // The hint and agreement views must be present for binding to succeed, even though no
            // field exposes them.
            id = ViewIds.hintTextView;
            AppCompatTextView hintTextView = rootView.findViewById(id);
            if (hintTextView == null) {
                break missingId;
            }

            id = ViewIds.agreementTextView;
            AppCompatTextView agreementTextView = rootView.findViewById(id);
            if (agreementTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new LoginActivityResetPwdBinding((ConstraintLayout) rootView, contentLayout, countryCodeView,
                    clearEditText, titleBar, button, hintTextView, agreementTextView);
        }
        // Example: if the content layout and country code view are found but
        // ViewIds.resetPwdEditText is not, the message carries that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
