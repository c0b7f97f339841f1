package com.zendador.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zendador.mobile.login.widget.GLTitleBar;

import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Binding for the one-key login layout. Only the root is kept, although seven children must be
 * present for bind to succeed.
 */
public final class LoginLayoutOnekeyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view, title bar, group and four text arguments are checked by bind but are not stored.
     */
    public LoginLayoutOnekeyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull GLTitleBar gLTitleBar, @NonNull Group group, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static LoginLayoutOnekeyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginLayoutOnekeyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.login_layout_onekey, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginLayoutOnekeyBinding bind(@NonNull View view) {
        // Seven lookups run in a fixed order: view, title bar, group, then the first to fourth
        // texts. The nested else branches set i to the first id that returned null. For example,
        // if only the third text is missing, i becomes onekey_text_third.
        int i = ViewIds.onekey_view;
        // This child is fetched as a plain View, so any view type with this id satisfies the
        // check.
        View findViewById = view.findViewById(i);
        if (findViewById != null) {
            int i2 = ViewIds.onekey_title_bar;
            GLTitleBar gLTitleBar = (GLTitleBar) view.findViewById(i2);
            if (gLTitleBar != null) {
                int i3 = ViewIds.onekey_group;
                Group group = (Group) view.findViewById(i3);
                if (group != null) {
                    int i4 = ViewIds.onekey_text_first;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(i4);
                    if (appCompatTextView != null) {
                        int i5 = ViewIds.onekey_text_second;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(i5);
                        if (appCompatTextView2 != null) {
                            int i6 = ViewIds.onekey_text_third;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(i6);
                            if (appCompatTextView3 != null) {
                                int i7 = ViewIds.onekey_text_fourth;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(i7);
                                if (appCompatTextView4 != null) {
                                    // The root must be a ConstraintLayout. Otherwise this cast
                                    // throws even when every child exists.
                                    return new LoginLayoutOnekeyBinding((ConstraintLayout) view, findViewById, gLTitleBar, group, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                }
                                i = i7;
                            } else {
                                i = i6;
                            }
                        } else {
                            i = i5;
                        }
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // Converts the missing id to its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
