/*
 * Binds a layout whose only referenced view is its FrameLayout root, so bind does no child
 * lookups. It only checks the view it receives and casts it.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutIds8;

public final class BoActivityWaitPaymentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind passes the same root object as both rootView and tabs, and only rootView is stored.
   */
  public BoActivityWaitPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tabs) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoActivityWaitPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoActivityWaitPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds8.bo_activity_wait_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoActivityWaitPaymentBinding bind(@NonNull View rootView) {
    // The explicit null check takes the place of the missing-id path, since there is no child id
    // to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails at this cast with a ClassCastException.
    FrameLayout tabs = (FrameLayout) rootView;

    return new BoActivityWaitPaymentBinding((FrameLayout) rootView, tabs);
  }
}
