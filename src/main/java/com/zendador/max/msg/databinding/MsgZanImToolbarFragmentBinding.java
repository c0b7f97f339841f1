/*
 * Wraps the toolbar fragment layout, whose root is a FrameLayout. inflate loads the layout,
 * attaches it only on request, and passes the root to bind. bind requires the back icon, the
 * toolbar title and the toolbar container in that order. It throws a NullPointerException naming
 * the first one missing, and otherwise builds the holder. Only the root is stored as a field.
 */
package com.zendador.max.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutRes3;
import unnamed.IdRes;

public final class MsgZanImToolbarFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Parameters follow the lookup order in bind: back icon, title, container.
     */
    public MsgZanImToolbarFragmentBinding(@NonNull FrameLayout rootView,
                                          @NonNull AppCompatImageView backIcon,
                                          @NonNull AppCompatTextView titleText,
                                          @NonNull FrameLayout toolbarContainer) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgZanImToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgZanImToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the FrameLayout root rather than the parent.
        View root = inflater.inflate(LayoutRes3.msg_zan_im_toolbar_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgZanImToolbarFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search; breaking out leaves it on the first ID not found,
        // which becomes the resource name in the exception.
        missingId: {
            id = IdRes.back_icon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = IdRes.toolbar_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdRes.toolbar_container;
            // The container is found by searching under the root, so this ID must belong to a
            // descendant for the lookup to succeed.
            FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            // The root must be a FrameLayout; the cast happens only after all three children
            // exist.
            return new MsgZanImToolbarFragmentBinding((FrameLayout) rootView, backIcon, titleText,
                    toolbarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
