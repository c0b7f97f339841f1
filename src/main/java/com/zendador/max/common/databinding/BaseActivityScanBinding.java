/*
 * Binds the scan screen layout, a ConstraintLayout that must hold a FrameLayout with id fragment
 * and a close image. inflate creates the views from the layout resource and passes the root to
 * bind. bind checks that both children exist before the binding is built. Callers reach the tree
 * through getRoot.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutRes2;
import unnamed.ResourceIdsA;

public final class BaseActivityScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BaseActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragment, @NonNull AppCompatImageView close) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters at this point. An attachToParent of true
    // with a null parent would fail at addView.
    View root = inflater.inflate(LayoutRes2.base_activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // fragment is checked before close. When both are absent, the message names fragment.
    missingId: {
      id = ResourceIdsA.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = ResourceIdsA.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout.
      return new BaseActivityScanBinding((ConstraintLayout) rootView, fragment, close);
    }
    // The message ends with the full package:id/name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
