/*
 * Wraps a layout whose root is a LinearLayoutCompat and looks up no children, so the binding
 * exposes only that root. inflate creates the layout unattached, adds it to parent on request, and
 * bind checks the root for null and casts it.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import unnamed.SecondaryResIds;

public final class PaySelectMultipleTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public PaySelectMultipleTipBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySelectMultipleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySelectMultipleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(SecondaryResIds.pay_select_multiple_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySelectMultipleTipBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of reaching the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view class.
    return new PaySelectMultipleTipBinding((LinearLayoutCompat) rootView);
  }
}
