/*
 * Binds the country code category row, a layout whose root is itself a TextView with no children
 * to look up. bind casts the given view to TextView and passes it as both constructor arguments;
 * getRoot returns it.
 */
package com.zendador.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import unnamed.LayoutIds;

public final class LoginItemCountryCodeCetegoryBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public LoginItemCountryCodeCetegoryBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
    }

    @NonNull
    public static LoginItemCountryCodeCetegoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginItemCountryCodeCetegoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.login_item_country_code_cetegory, viewGroup, false);
        if (attachToParent) {
            // Attaching requires a non-null viewGroup; otherwise the inflated TextView is returned
            // unattached.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginItemCountryCodeCetegoryBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException carrying the message rootView; a root
        // that is not a TextView fails at the cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        return new LoginItemCountryCodeCetegoryBinding(textView, textView);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
