/*
 * Wraps a layout whose root is a single TextView, built from LayoutIds8.bo_consult_message_item.
 * bind() performs no child lookups. It only rejects a null root, then casts the root to TextView.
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

public final class BoConsultMessageItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootTextView;

    public BoConsultMessageItemBinding(@NonNull TextView rootTextView) {
        this.rootTextView = rootTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootTextView;
    }

    @NonNull
    public static BoConsultMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoConsultMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params during inflation. addView runs only when
        // attachToParent is true, so the parent must then be non-null.
        View root = inflater.inflate(LayoutIds8.bo_consult_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoConsultMessageItemBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException labelled rootView, before the cast is
        // attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BoConsultMessageItemBinding((TextView) rootView);
    }
}
