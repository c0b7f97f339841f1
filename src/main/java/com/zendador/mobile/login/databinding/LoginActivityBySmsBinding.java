/*
 * Wraps a view tree inflated from LayoutIds.bySms and keeps typed references to its children, so
 * callers do not repeat findViewById lookups. inflate passes a null parent to inflateWithParent.
 * inflateWithParent inflates the layout, optionally attaches it, and hands the root to bind; bind
 * can also be called directly on a root built elsewhere. bind looks up ten child views in a fixed
 * order and throws on the first one it cannot find, so a binding only exists once every one of
 * them is present. The root itself must be a ConstraintLayout.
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
import com.zendador.mobile.login.widget.GLClearEditText;
import com.zendador.mobile.login.widget.GLPrivacyView;
import com.zendador.mobile.login.widget.GLTitleBar;
import com.zendador.mobile.login.widget.country.GLCountryCodeView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class LoginActivityBySmsBinding implements ViewBinding {
    /**
     * The root handed to bind, returned unchanged by getRoot; it is not one of the looked-up
     * children.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final GLButton button;

    @NonNull
    public final GLChannelView channelView;

    @NonNull
    public final GLClearEditText clearEditText;

    /**
     * Found under ViewIds.smsCountryCodeView, not the ViewIds.countryCodeView that the
     * reset-password and bind-mobile bindings use.
     */
    @NonNull
    public final GLCountryCodeView countryCodeView;

    @NonNull
    public final GLPrivacyView privacyView;

    @NonNull
    public final GLTitleBar titleBar;

    /**
     * Holds the view found under ViewIds.smsTextView, not the one under firstTextView or
     * secondTextView.
     */
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Parameters follow bind's lookup order after the root. All ten children are accepted, but
     * only seven are kept in fields together with the root.
     */
    public LoginActivityBySmsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull GLCountryCodeView countryCodeView,
            @NonNull GLTitleBar titleBar,
            @NonNull AppCompatTextView textView,
            @NonNull GLChannelView channelView,
            @NonNull AppCompatTextView firstTextView,
            @NonNull AppCompatTextView secondTextView,
            @NonNull GLPrivacyView privacyView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull GLClearEditText clearEditText,
            @NonNull GLButton button
    ) {
        this.rootLayout = rootView;
        this.button = button;
        this.channelView = channelView;
        this.clearEditText = clearEditText;
        this.countryCodeView = countryCodeView;
        this.privacyView = privacyView;
        this.titleBar = titleBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginActivityBySmsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params generated from a parent, and with
        // attachToParent false it is not added to any ViewGroup.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LoginActivityBySmsBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is always left to the explicit addView below.
        View root = inflater.inflate(LayoutIds.bySms, parent, /* attachToParent= */ false);
        // Precondition: attachToParent true needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached, so a missing child throws after parent already
        // contains the root.
        return bind(root);
    }

    @NonNull
    public static LoginActivityBySmsBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. After a break it still names the view that was not found,
        // which the message below reports.
        int id;
        // Every failed lookup breaks out of this block and skips the constructor. The block itself
        // only ever finishes by returning.
        missingId: {
            id = ViewIds.smsCountryCodeView;
            // findViewById searches rootView and all of its descendants, so each child may sit at
            // any depth.
            GLCountryCodeView countryCodeView = rootView.findViewById(id);
            if (countryCodeView == null) {
                break missingId;
            }

            id = ViewIds.titleBar;
            GLTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = ViewIds.smsTextView;
            AppCompatTextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = ViewIds.channelView;
            GLChannelView channelView = rootView.findViewById(id);
            if (channelView == null) {
                break missingId;
            }

            id = ViewIds.firstTextView;
            AppCompatTextView firstTextView = rootView.findViewById(id);
            if (firstTextView == null) {
                break missingId;
            }

            id = ViewIds.secondTextView;
            AppCompatTextView secondTextView = rootView.findViewById(id);
            if (secondTextView == null) {
                break missingId;
            }

            id = ViewIds.privacyView;
            GLPrivacyView privacyView = rootView.findViewById(id);
            if (privacyView == null) {
                break missingId;
            }

            // An inner ConstraintLayout, separate from rootView, that must exist even though no
            // field keeps it.
            id = ViewIds.smsContentLayout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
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

            // The cast requires the root to be a ConstraintLayout; any other root type fails here
            // with ClassCastException instead of the missing-view error.
            return new LoginActivityBySmsBinding((ConstraintLayout) rootView, countryCodeView, titleBar, textView,
                    channelView, firstTextView, secondTextView, privacyView, contentLayout, clearEditText, button);
        }
        // Example: if the first three views are found but ViewIds.channelView is absent, id still
        // holds ViewIds.channelView and the message carries its full resource name from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
