/*
 * Wraps a layout whose root is a single TextView. inflate() builds it from
 * LayoutIds8.bo_btn_order_operation2, and bind() casts the root without any child lookups. The
 * only ways binding can fail are a null root, which throws NullPointerException, or a root of
 * another type.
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

public final class BoBtnOrderOperation2Binding implements ViewBinding {
    @NonNull
    public final TextView rootTextView;

    public BoBtnOrderOperation2Binding(@NonNull TextView rootTextView) {
        this.rootTextView = rootTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootTextView;
    }

    @NonNull
    public static BoBtnOrderOperation2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoBtnOrderOperation2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so the parent still supplies layout params. Because of that, a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutIds8.bo_btn_order_operation2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoBtnOrderOperation2Binding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException labelled rootView,
        // instead of letting the cast below pass null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BoBtnOrderOperation2Binding((TextView) rootView);
    }
}
