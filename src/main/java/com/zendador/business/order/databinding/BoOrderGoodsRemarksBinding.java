/*
 * Wraps a layout whose root is a single TextView, so the root is the only view this binding holds.
 * inflate inflates the layout and passes it to bind, which only checks for null and casts.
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

public final class BoOrderGoodsRemarksBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public BoOrderGoodsRemarksBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached.
   */
  @NonNull
  public static BoOrderGoodsRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoOrderGoodsRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the view is added with addView.
    View root = inflater.inflate(LayoutIds8.BO_ORDER_GOODS_REMARKS, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoOrderGoodsRemarksBinding bind(@NonNull View rootView) {
    // An explicit null root is rejected with a NullPointerException whose message is the argument
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView fails this cast with ClassCastException.
    return new BoOrderGoodsRemarksBinding((TextView) rootView);
  }
}
