/*
 * Wraps a layout whose root is itself a SelectSkuItem, so the binding holds just that custom view
 * and looks up no children. Both inflate paths end in bind, which checks for null and casts.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.payment.sku.widget.SelectSkuItem;

import unnamed.SecondaryResIds;

public final class PaySelectSkuVhBinding implements ViewBinding {
  @NonNull
  public final SelectSkuItem rootView;

  public PaySelectSkuVhBinding(@NonNull SelectSkuItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SelectSkuItem getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySelectSkuVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySelectSkuVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so the returned view is the SelectSkuItem itself; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(SecondaryResIds.pay_select_sku_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySelectSkuVhBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check; a root of another class throws ClassCastException.
    return new PaySelectSkuVhBinding((SelectSkuItem) rootView);
  }
}
