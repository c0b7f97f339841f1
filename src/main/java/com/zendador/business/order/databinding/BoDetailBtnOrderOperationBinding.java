/*
 * Wraps a layout whose root is a single TextView and gives typed access to it. inflate builds the
 * view and passes it to bind, which rejects null and casts the root.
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

public final class BoDetailBtnOrderOperationBinding implements ViewBinding {
  @NonNull
  public final TextView rootTextView;

  public BoDetailBtnOrderOperationBinding(@NonNull TextView rootTextView) {
    this.rootTextView = rootTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootTextView;
  }

  @NonNull
  public static BoDetailBtnOrderOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoDetailBtnOrderOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so it can supply layout params, but attaching is done by hand. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds8.btnOrderOperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoDetailBtnOrderOperationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    return new BoDetailBtnOrderOperationBinding((TextView) rootView);
  }
}
