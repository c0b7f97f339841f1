/*
 * Binds the layout LayoutIds.bindWxMobile to typed fields for a country code view, an edit text, a
 * button and a title bar, plus the ConstraintLayout root. The path matches the other bindings:
 * inflate calls inflateWithParent, which inflates without attaching, adds the root to parent on
 * request and calls bind. bind requires seven child views, checked in a fixed order. It throws
 * NullPointerException with the resource name of the first one missing. Several IDs are the same
 * ones the bySms binding uses, so both layouts must keep them.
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

public final class LoginBindWxMobileActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final GLButton button;

    /**
     * Found under the shared ViewIds.clearEditText, as in the bySms binding.
     */
    @NonNull
    public final GLClearEditText clearEditText;

    /**
     * Found under ViewIds.countryCodeView, as in the resetPwd binding.
     */
    @NonNull
    public final GLCountryCodeView countryCodeView;

    /**
     * Found under the shared ViewIds.titleBar.
     */
    @NonNull
    public final GLTitleBar titleBar;

    /**
     * Arguments follow bind's lookup order. contentLayout and the two text views are accepted but
     * not kept in fields.
     */
    public LoginBindWxMobileActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull GLCountryCodeView countryCodeView,
            @NonNull GLTitleBar titleBar,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView sharedFirstText,
            @NonNull AppCompatTextView sharedSecondText,
            @NonNull GLClearEditText clearEditText,
            @NonNull GLButton button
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
    public static LoginBindWxMobileActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LoginBindWxMobileActivityBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent only supplies layout params here; attaching is done by addView when requested.
        View root = inflater.inflate(LayoutIds.bindWxMobile, parent, /* attachToParent= */ false);
        // attachToParent true requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBindWxMobileActivityBinding bind(@NonNull View rootView) {
        // After a break this still holds the ID whose lookup returned null.
        int id;
        // Any failed lookup skips the constructor and falls through to the throw.
        missingId: {
            id = ViewIds.countryCodeView;
            GLCountryCodeView countryCodeView = rootView.findViewById(id);
            if (countryCodeView == null) {
                break missingId;
            }

            id = ViewIds.titleBar;
            GLTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Looked up under ViewIds.bindContentLayout, not the smsContentLayout ID that the
            // bySms binding uses.
            id = ViewIds.bindContentLayout;
            ConstraintLayout sharedContentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (sharedContentLayout == null) {
                break missingId;
            }

            // The first and second text views use the same IDs as in the bySms binding and must
            // both exist for binding to succeed.
            id = ViewIds.firstTextView;
            AppCompatTextView sharedFirstText = rootView.findViewById(id);
            if (sharedFirstText == null) {
                break missingId;
            }

            id = ViewIds.secondTextView;
            AppCompatTextView sharedSecondText = rootView.findViewById(id);
            if (sharedSecondText == null) {
                break missingId;
            }

            id = ViewIds.clearEditText;
            GLClearEditText clearEditText = rootView.findViewById(id);
            if (clearEditText == null) {
                break missingId;
            }

            id = ViewIds.button;
            GLButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new LoginBindWxMobileActivityBinding((ConstraintLayout) rootView, countryCodeView, titleBar,
                    sharedContentLayout, sharedFirstText, sharedSecondText, clearEditText, button);
        }
        // Example: if ViewIds.bindContentLayout is absent, the country code view and title bar
        // have already been found and the message names the content layout ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
