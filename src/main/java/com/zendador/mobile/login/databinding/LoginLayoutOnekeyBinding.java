/*
 * Binds the one-key login layout: a ConstraintLayout root holding a plain View, a GLTitleBar, a
 * ConstraintLayout Group and four AppCompatTextViews. inflate inflates the layout and passes the
 * root to bind, which checks seven child IDs one after another and builds the binding only when
 * all resolve, otherwise throwing for the first missing ID. getRoot returns the stored root.
 */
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

public final class LoginLayoutOnekeyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public LoginLayoutOnekeyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull GLTitleBar gLTitleBar, @NonNull Group group, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static LoginLayoutOnekeyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginLayoutOnekeyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.login_layout_onekey, viewGroup, false);
        if (attachToParent) {
            // Attaching by hand after unattached inflation keeps the returned view the layout
            // root; a true attachToParent with a null viewGroup makes addView throw.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginLayoutOnekeyBinding bind(@NonNull View view) {
        // Order of checks: onekey view, title bar, group, then texts first to fourth. Each else
        // branch copies the failing ID into i; for example, if the group is present but the second
        // text is absent, i becomes the second text ID and the message names that resource.
        int i = ViewIds.onekey_view;
        View findViewById = view.findViewById(i);
        if (findViewById != null) {
            int titleBarId = ViewIds.onekey_title_bar;
            GLTitleBar gLTitleBar = (GLTitleBar) view.findViewById(titleBarId);
            if (gLTitleBar != null) {
                int groupId = ViewIds.onekey_group;
                Group group = (Group) view.findViewById(groupId);
                if (group != null) {
                    int firstTextId = ViewIds.onekey_text_first;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(firstTextId);
                    if (appCompatTextView != null) {
                        int secondTextId = ViewIds.onekey_text_second;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(secondTextId);
                        if (appCompatTextView2 != null) {
                            int thirdTextId = ViewIds.onekey_text_third;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(thirdTextId);
                            if (appCompatTextView3 != null) {
                                int fourthTextId = ViewIds.onekey_text_fourth;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(fourthTextId);
                                if (appCompatTextView4 != null) {
                                    // All seven lookups succeeded; the root cast requires a
                                    // ConstraintLayout, else ClassCastException is thrown instead.
                                    return new LoginLayoutOnekeyBinding((ConstraintLayout) view, findViewById, gLTitleBar, group, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                }
                                i = fourthTextId;
                            } else {
                                i = thirdTextId;
                            }
                        } else {
                            i = secondTextId;
                        }
                    } else {
                        i = firstTextId;
                    }
                } else {
                    i = groupId;
                }
            } else {
                i = titleBarId;
            }
        }
        // Reached with i holding the first ID whose lookup returned null, since every successful
        // lookup falls through to the next and only the final one returns.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
