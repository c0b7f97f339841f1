/*
 * Binds the country code selection dialog layout, whose ConstraintLayout root holds a SideBarView,
 * an AppCompatImageView, a ListView, a TextView, an AppCompatTextView and a plain View. inflate
 * inflates the layout and passes the root to bind, which checks six child IDs in a fixed order and
 * constructs the binding only when all are present; the first absent ID is named in a
 * NullPointerException. The binding's fields give typed access to the side bar, image, list and
 * text view.
 */
package com.zendador.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendador.mobile.login.widget.country.SideBarView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class LoginDialogCountryCodeSelectContainerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SideBarView sideBarView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView textView;

    public LoginDialogCountryCodeSelectContainerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SideBarView sideBarView, @NonNull AppCompatImageView appCompatImageView, @NonNull ListView listView, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView, @NonNull View view) {
        this.rootView = constraintLayout;
        this.sideBarView = sideBarView;
        this.imageView = appCompatImageView;
        this.listView = listView;
        this.textView = textView;
    }

    @NonNull
    public static LoginDialogCountryCodeSelectContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginDialogCountryCodeSelectContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.login_dialog_country_code_select_container, viewGroup, false);
        // Attachment is separate from inflation so the returned root is the dialog layout rather
        // than the parent; with attachToParent true the parent must be non-null.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginDialogCountryCodeSelectContainerBinding bind(@NonNull View view) {
        // Lookups run side bar, select image, list, select text, select label, select view. Each
        // failing branch stores its own ID in i, so for example a missing list leaves i set to the
        // list ID and the message names it.
        int i = ViewIds.country_side_bar;
        SideBarView sideBarView = (SideBarView) view.findViewById(i);
        if (sideBarView != null) {
            int selectImageId = ViewIds.country_select_image;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(selectImageId);
            if (appCompatImageView != null) {
                int listId = ViewIds.country_list;
                ListView listView = (ListView) view.findViewById(listId);
                if (listView != null) {
                    int selectTextId = ViewIds.country_select_text;
                    TextView textView = (TextView) view.findViewById(selectTextId);
                    if (textView != null) {
                        int selectLabelId = ViewIds.country_select_label;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(selectLabelId);
                        if (appCompatTextView != null) {
                            int selectViewId = ViewIds.country_select_view;
                            View findViewById = view.findViewById(selectViewId);
                            if (findViewById != null) {
                                // Reached only after all six lookups succeed; the root must be a
                                // ConstraintLayout or the cast throws ClassCastException.
                                return new LoginDialogCountryCodeSelectContainerBinding((ConstraintLayout) view, sideBarView, appCompatImageView, listView, textView, appCompatTextView, findViewById);
                            }
                            i = selectViewId;
                        } else {
                            i = selectLabelId;
                        }
                    } else {
                        i = selectTextId;
                    }
                } else {
                    i = listId;
                }
            } else {
                i = selectImageId;
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message, and throws
        // Resources.NotFoundException if the ID cannot be resolved.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
