/*
 * Binds the ad_popup_view_address_add layout and exposes the address editor, a nested header
 * binding and one text view. bind confirms three children in order: the text under cancel_text,
 * the AddressEditView and the included popup_header. It binds the header through
 * AdIncludePopupViewHeaderBinding.bind. Any missing child produces a NullPointerException naming
 * its id.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.address.widget.AddressEditView;

import unnamed.ViewIds3;
import unnamed.LayoutIds6;

public final class AdPopupViewAddressAddBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AddressEditView addressEditor;

    /**
     * Built by AdIncludePopupViewHeaderBinding.bind from the popup_header child, so the header's
     * own views are reached through this object.
     */
    @NonNull
    public final AdIncludePopupViewHeaderBinding headerBinding;

    /**
     * Holds the view found under cancel_text.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stores the editor and header directly, and stores cancelText in the titleText field.
     */
    public AdPopupViewAddressAddBinding(@NonNull ConstraintLayout rootLayout,
                                        @NonNull AppCompatTextView cancelText,
                                        @NonNull AddressEditView addressEditor,
                                        @NonNull AdIncludePopupViewHeaderBinding header) {
        this.rootLayout = rootLayout;
        this.addressEditor = addressEditor;
        this.headerBinding = header;
        this.titleText = cancelText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdPopupViewAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdPopupViewAddressAddBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(LayoutIds6.ad_popup_view_address_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup so that a null result leaves that view's id for the
     * exception. For example, a layout lacking address_edit_view produces a message naming it.
     */
    @NonNull
    public static AdPopupViewAddressAddBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds3.cancel_text;
            AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText != null) {
                id = ViewIds3.address_edit_view;
                AddressEditView addressEditor = ViewBindings.findChildViewById(rootView, id);
                if (addressEditor != null) {
                    id = ViewIds3.popup_header;
                    // The included header root is fetched as a plain View and then handed to the
                    // header binding's own bind. That call runs its own checks on the header's
                    // children.
                    View headerView = ViewBindings.findChildViewById(rootView, id);
                    if (headerView != null) {
                        AdIncludePopupViewHeaderBinding header = AdIncludePopupViewHeaderBinding.bind(headerView);
                        return new AdPopupViewAddressAddBinding((ConstraintLayout) rootView,
                                cancelText,
                                addressEditor, header);
                    }
                }
            }
            break missingId;
        }
        // Names the first of cancel_text, address_edit_view and popup_header that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
