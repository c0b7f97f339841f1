/*
 * Checks that the ad_item_popup_view_address_disabled layout has six required children, then keeps
 * only its root ConstraintLayout. inflate creates the tree and hands it to bind. bind walks the
 * ids in a fixed order and either returns a binding or throws a NullPointerException naming the
 * first missing one.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;
import com.zendador.max.widget.text.LineSpaceTextView;

import unnamed.ViewIds3;
import unnamed.LayoutIds6;

public final class AdItemPopupViewAddressDisabledBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The six children arrive in lookup order but are not stored. Only rootLayout survives, so any
     * child must be looked up again under getRoot().
     */
    public AdItemPopupViewAddressDisabledBinding(@NonNull ConstraintLayout rootLayout,
                                                 @NonNull AppCompatTextView subtitleText, @NonNull Barrier barrier,
                                                 @NonNull IconTextView icon, @NonNull LineSpaceTextView titleText,
                                                 @NonNull IconTextView detailText, @NonNull AppCompatTextView tagText) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdItemPopupViewAddressDisabledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdItemPopupViewAddressDisabledBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but never lets the inflater attach. If
        // attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(LayoutIds6.ad_item_popup_view_address_disabled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is written before each lookup so that a null result leaves the missing view's id in place
     * for the message. For example, if barrier is found but item_icon is not, the exception names
     * item_icon.
     */
    @NonNull
    public static AdItemPopupViewAddressDisabledBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Results go to parameters by position: title_text goes to subtitleText, item_icon to
            // icon, detail_text to titleText, detail_icon to detailText and tag_text to tagText.
            id = ViewIds3.title_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ViewIds3.barrier;
                Barrier barrier = ViewBindings.findChildViewById(rootView, id);
                if (barrier != null) {
                    id = ViewIds3.item_icon;
                    // Both item_icon and detail_icon must be IconTextView instances, and
                    // detail_text a LineSpaceTextView. A view that exists but has a different type
                    // fails here with a ClassCastException.
                    IconTextView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = ViewIds3.detail_text;
                        LineSpaceTextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ViewIds3.detail_icon;
                            IconTextView detailText = ViewBindings.findChildViewById(rootView, id);
                            if (detailText != null) {
                                id = ViewIds3.tag_text;
                                AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
                                if (tagText != null) {
                                    // Every lookup succeeded. The root must be a ConstraintLayout
                                    // for this cast.
                                    return new AdItemPopupViewAddressDisabledBinding((ConstraintLayout) rootView,
                                            subtitleText, barrier,
                                            icon, titleText, detailText, tagText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The message carries the resource name of the first id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
