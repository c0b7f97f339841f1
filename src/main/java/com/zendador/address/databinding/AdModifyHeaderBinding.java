/*
 * Binds the ad_modify_header layout by confirming its five header_ children exist, then keeps only
 * the root ConstraintLayout. inflate builds the tree and delegates to bind. bind either returns a
 * binding or throws a NullPointerException naming the first header id that could not be found.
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

public final class AdModifyHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The five children come in the order bind finds them and none is stored. Callers must look
     * them up again under getRoot() to update them.
     */
    public AdModifyHeaderBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull View divider, @NonNull IconTextView icon,
                                 @NonNull AppCompatTextView titleText,
                                 @NonNull LineSpaceTextView detailText,
                                 @NonNull AppCompatTextView tagText) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdModifyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdModifyHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the header root is returned. When attachToParent is true,
        // the root is added by hand and parent must be non-null.
        View root = inflater.inflate(LayoutIds6.ad_modify_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup so a miss leaves the missing view's id for the exception. For
     * example, if header_divider and header_icon are found but header_title_text is not, the
     * message names header_title_text.
     */
    @NonNull
    public static AdModifyHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds3.header_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = ViewIds3.header_icon;
                // header_icon must be an IconTextView and header_detail_text a LineSpaceTextView.
                // A view of another type there raises a ClassCastException, not the missing-view
                // exception.
                IconTextView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = ViewIds3.header_title_text;
                    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ViewIds3.header_detail_text;
                        LineSpaceTextView detailText = ViewBindings.findChildViewById(rootView, id);
                        if (detailText != null) {
                            id = ViewIds3.header_tag_text;
                            AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
                            if (tagText != null) {
                                // All five children were found. The root cast requires a
                                // ConstraintLayout.
                                return new AdModifyHeaderBinding((ConstraintLayout) rootView,
                                        divider, icon, titleText, detailText, tagText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Uses the resource name of the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
