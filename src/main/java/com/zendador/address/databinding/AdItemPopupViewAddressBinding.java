/*
 * Checks that the ad_item_popup_view_address layout has five required children, then keeps only
 * its root ConstraintLayout. inflate builds the tree and delegates to bind. bind either returns a
 * binding or throws a NullPointerException naming the first absent id, in lookup order.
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

import com.zendador.max.widget.text.IconTextView;
import com.zendador.max.widget.text.LineSpaceTextView;

import unnamed.ViewIds3;
import unnamed.LayoutIds6;

public final class AdItemPopupViewAddressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Receives the five children in bind's lookup order but stores none of them. To change a
     * child, find it again under getRoot().
     */
    public AdItemPopupViewAddressBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull AppCompatTextView subtitleText, @NonNull View divider,
                                         @NonNull LineSpaceTextView titleText, @NonNull IconTextView detailText,
                                         @NonNull AppCompatTextView tagText) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdItemPopupViewAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdItemPopupViewAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the item root is what gets returned. When attachToParent
        // is true, the view is added manually and parent must then be non-null.
        View root = inflater.inflate(LayoutIds6.ad_item_popup_view_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is stored before its lookup so the throw can name whichever view was missing. For
     * example, if title_text and item_icon exist but detail_text does not, the message names
     * detail_text.
     */
    @NonNull
    public static AdItemPopupViewAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each result goes to the constructor parameter in the same position: title_text goes
            // to subtitleText, item_icon to divider, detail_text to titleText, detail_icon to
            // detailText and tag_text to tagText.
            id = ViewIds3.title_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ViewIds3.item_icon;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = ViewIds3.detail_text;
                    // The view under detail_text must be a LineSpaceTextView, and the one under
                    // detail_icon an IconTextView. A different widget type fails with a
                    // ClassCastException rather than the missing-view exception.
                    LineSpaceTextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ViewIds3.detail_icon;
                        IconTextView detailText = ViewBindings.findChildViewById(rootView, id);
                        if (detailText != null) {
                            id = ViewIds3.tag_text;
                            AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
                            if (tagText != null) {
                                // All five were found, and the root cast requires a
                                // ConstraintLayout top element.
                                return new AdItemPopupViewAddressBinding((ConstraintLayout) rootView,
                                        subtitleText, divider,
                                        titleText, detailText, tagText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reports the last id tried, which is the first one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
