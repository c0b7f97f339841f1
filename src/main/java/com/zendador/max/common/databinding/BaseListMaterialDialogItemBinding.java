/*
 * Binds a list item layout whose top view is itself a TextView. bind casts the root to TextView
 * and passes it as both constructor arguments, so getRoot returns that TextView. It has no child
 * lookups and fails only on a null root or a root of another type.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import unnamed.LayoutRes2;

public final class BaseListMaterialDialogItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public BaseListMaterialDialogItemBinding(@NonNull TextView rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }


    @NonNull
    public static BaseListMaterialDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseListMaterialDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; the root is attached by addView when requested,
        // which needs a non-null parent.
        View root = inflater.inflate(LayoutRes2.baseListMaterialDialogItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseListMaterialDialogItemBinding bind(@NonNull View rootView) {
        // Throws NullPointerException with the message "rootView" when given null.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the inflated top view is not a TextView.
        TextView view = (TextView) rootView;
        return new BaseListMaterialDialogItemBinding(view, view);
    }
}
