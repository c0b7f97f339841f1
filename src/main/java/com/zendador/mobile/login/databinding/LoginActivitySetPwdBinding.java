/*
 * Binds the layout LayoutIds.setPwd to typed fields for an edit text, a button, a title bar and
 * one text view, plus the ConstraintLayout root. inflate calls inflateWithParent, which inflates,
 * attaches on request and calls bind. bind requires six child views, checked in a fixed order, and
 * throws on the first absent one with its resource name.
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

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class LoginActivitySetPwdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under ViewIds.setPwdButton, not the shared ViewIds.button.
     */
    @NonNull
    public final GLButton button;

    /**
     * Found under ViewIds.passwordEditText.
     */
    @NonNull
    public final GLClearEditText clearEditText;

    /**
     * Found under the shared ViewIds.titleBar, as in the bySms and bindWxMobile bindings.
     */
    @NonNull
    public final GLTitleBar titleBar;

    /**
     * Holds the view found under ViewIds.setPwdTextView.
     */
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Parameter names differ from field names: clearEditText receives the password edit text and
     * button receives the setPwd button. hintTextView and agreementTextView are not kept.
     */
    public LoginActivitySetPwdBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull GLClearEditText clearEditText,
            @NonNull GLTitleBar titleBar,
            @NonNull GLButton button,
            @NonNull AppCompatTextView setPwdTextView,
            @NonNull AppCompatTextView hintTextView,
            @NonNull AppCompatTextView agreementTextView
    ) {
        this.rootLayout = rootView;
        this.button = button;
        this.clearEditText = clearEditText;
        this.titleBar = titleBar;
        this.textView = setPwdTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LoginActivitySetPwdBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent only yields layout params; the root is attached, if at all, by addView
        // below.
        View root = inflater.inflate(LayoutIds.setPwd, parent, /* attachToParent= */ false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivitySetPwdBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the failure message can name it.
        int id;
        // Leaving this block without returning means a lookup returned null.
        missingId: {
            id = ViewIds.passwordEditText;
            GLClearEditText passwordEditText = rootView.findViewById(id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = ViewIds.titleBar;
            GLTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = ViewIds.setPwdButton;
            GLButton setPwdButton = rootView.findViewById(id);
            if (setPwdButton == null) {
                break missingId;
            }

            id = ViewIds.setPwdTextView;
            AppCompatTextView setPwdTextView = rootView.findViewById(id);
            if (setPwdTextView == null) {
                break missingId;
            }

            // The hint and agreement views are required for binding even though no field exposes
            // them.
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
            return new LoginActivitySetPwdBinding((ConstraintLayout) rootView, passwordEditText, titleBar,
                    setPwdButton, setPwdTextView, hintTextView, agreementTextView);
        }
        // Example: if the password edit text and title bar are found but ViewIds.setPwdButton is
        // not, id still holds that ID and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
