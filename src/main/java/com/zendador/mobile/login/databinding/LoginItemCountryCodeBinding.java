/*
 * Binds one country code list row: a RelativeLayout root containing an AppCompatTextView label and
 * a TextView. inflate inflates the row and passes it to bind, which verifies both children by ID
 * before building the binding; getRoot returns the RelativeLayout root.
 */
package com.zendador.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class LoginItemCountryCodeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    public LoginItemCountryCodeBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull TextView textView) {
        this.rootView = relativeLayout;
    }

    @NonNull
    public static LoginItemCountryCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginItemCountryCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.login_item_country_code, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null; the row was inflated
            // unattached, so the root, not the parent, is what bind receives.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginItemCountryCodeBinding bind(@NonNull View view) {
        // The label ID is checked first and the text ID second. Whichever is missing first ends up
        // in i and is named in the NullPointerException; for example, a row lacking only the text
        // gets the text resource name.
        int i = ViewIds.item_country_label;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(i);
        if (appCompatTextView != null) {
            int textId = ViewIds.item_country_text;
            TextView textView = (TextView) view.findViewById(textId);
            if (textView != null) {
                return new LoginItemCountryCodeBinding((RelativeLayout) view, appCompatTextView, textView);
            }
            i = textId;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
