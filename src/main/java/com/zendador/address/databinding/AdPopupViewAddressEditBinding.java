/*
 * Binds the ad_popup_view_address_edit layout and exposes two text views, the address editor and a
 * nested header binding. bind looks up cancel_text, delete_text, address_edit_view and
 * popup_header in that order. It binds the header through AdIncludePopupViewHeaderBinding.bind,
 * and throws a NullPointerException naming the first id not found.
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

public final class AdPopupViewAddressEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AddressEditView addressEditor;

    /**
     * Comes from AdIncludePopupViewHeaderBinding.bind applied to the popup_header child, so the
     * header's views are reached through this nested binding.
     */
    @NonNull
    public final AdIncludePopupViewHeaderBinding headerBinding;

    /**
     * Holds the view found under cancel_text.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Holds the view found under delete_text.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Parameters follow bind's lookup order. cancelText is stored in titleText and deleteText in
     * subtitleText.
     */
    public AdPopupViewAddressEditBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull AppCompatTextView cancelText,
                                         @NonNull AppCompatTextView deleteText, @NonNull AddressEditView addressEditor,
                                         @NonNull AdIncludePopupViewHeaderBinding header) {
        this.rootLayout = rootLayout;
        this.addressEditor = addressEditor;
        this.headerBinding = header;
        this.titleText = cancelText;
        this.subtitleText = deleteText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdPopupViewAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdPopupViewAddressEditBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, the root is added manually,
        // which requires parent to be non-null.
        View root = inflater.inflate(LayoutIds6.ad_popup_view_address_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each lookup, id records the view being searched for, so the throw names whichever was
     * absent. For example, a layout with cancel_text but no delete_text produces a message naming
     * delete_text.
     */
    @NonNull
    public static AdPopupViewAddressEditBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds3.cancel_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds3.delete_text;
                AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = ViewIds3.address_edit_view;
                    AddressEditView addressEditor = ViewBindings.findChildViewById(rootView, id);
                    if (addressEditor != null) {
                        id = ViewIds3.popup_header;
                        // The header root is taken as a plain View and passed to the header
                        // binding's bind. That call applies its own checks to the header's
                        // children.
                        View headerRoot = ViewBindings.findChildViewById(rootView, id);
                        if (headerRoot != null) {
                            AdIncludePopupViewHeaderBinding header = AdIncludePopupViewHeaderBinding.bind(headerRoot);
                            // Reached only when all four lookups succeed. The root must be a
                            // ConstraintLayout for this cast.
                            return new AdPopupViewAddressEditBinding((ConstraintLayout) rootView,
                                    titleText,
                                    subtitleText, addressEditor, header);
                        }
                    }
                }
            }
            break missingId;
        }
        // Names the first of the four ids whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
