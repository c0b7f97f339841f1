/*
 * Wraps the after-sale message item layout so callers get its root and two child views as typed
 * fields. Both inflate overloads load the layout, optionally attach it to a parent, then hand the
 * root to bind. bind is the one place the children are looked up, so freshly inflated views and
 * views inflated elsewhere go through the same checks. bind looks up the normal item view and then
 * the time view, and stores them with the root in final fields. If either child is absent,
 * construction stops with a NullPointerException naming the missing resource instead of leaving a
 * null field.
 */
package com.zendador.max.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.msg.widget.MsgNomalItemView;
import com.zendador.max.msg.widget.MsgTimeView;

import unnamed.LayoutRes3;
import unnamed.IdRes;

public final class MsgItemTypeAftersaleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MsgNomalItemView nomalItemView;

    @NonNull
    public final MsgTimeView timeView;

    public MsgItemTypeAftersaleBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull MsgNomalItemView nomalItemView,
                                       @NonNull MsgTimeView timeView) {
        this.rootView = rootView;
        this.nomalItemView = nomalItemView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgItemTypeAftersaleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching means the root gets no parent-derived layout params and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgItemTypeAftersaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the item's own root rather than the parent,
        // which bind needs because it casts that root; parent is still passed so the root's layout
        // params are built for it.
        View root = inflater.inflate(LayoutRes3.msg_item_type_aftersale, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgItemTypeAftersaleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before searching, so breaking out of this block leaves
        // id holding the first ID that was not found, which the code below turns into a resource
        // name for the message.
        missingId: {
            id = IdRes.normal_item;
            MsgNomalItemView nomalItemView = ViewBindings.findChildViewById(rootView, id);
            if (nomalItemView == null) {
                break missingId;
            }

            id = IdRes.time;
            MsgTimeView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException after both children were found.
            return new MsgItemTypeAftersaleBinding((ConstraintLayout) rootView, nomalItemView,
                    timeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
