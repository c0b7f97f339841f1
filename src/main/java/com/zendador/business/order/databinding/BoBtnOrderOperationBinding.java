/*
 * Wraps a layout whose root is one TextView, built from LayoutIds8.bo_btn_order_operation. bind()
 * checks the root for null and casts it. With no children to look up, a binding always holds
 * exactly that root view.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutIds8;

public final class BoBtnOrderOperationBinding implements ViewBinding {
    @NonNull
    public final TextView rootTextView;

    public BoBtnOrderOperationBinding(@NonNull TextView rootTextView) {
        this.rootTextView = rootTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootTextView;
    }

    @NonNull
    public static BoBtnOrderOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoBtnOrderOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. addView runs afterwards, and
        // only when attachToParent is true, so the parent must then be non-null.
        View root = inflater.inflate(LayoutIds8.bo_btn_order_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoBtnOrderOperationBinding bind(@NonNull View rootView) {
        // A null root is rejected here with a NullPointerException labelled rootView, before any
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BoBtnOrderOperationBinding((TextView) rootView);
    }
}
