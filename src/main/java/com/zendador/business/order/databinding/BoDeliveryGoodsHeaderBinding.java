/*
 * Binds a header layout that has no child views to look up, so the binding holds only its
 * ConstraintLayout root. inflate inflates the layout and passes the new root to bind, which checks
 * for null and casts.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import unnamed.LayoutIds8;

public final class BoDeliveryGoodsHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BoDeliveryGoodsHeaderBinding(@NonNull ConstraintLayout root) {
    this.rootView = root;
  }

   @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoDeliveryGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoDeliveryGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(LayoutIds8.deliveryGoodsHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoDeliveryGoodsHeaderBinding bind(@NonNull View rootView) {
     // With no children to verify, the only checks are this null test and the cast. The null test
     // throws NullPointerException with the message "rootView", and the cast throws
     // ClassCastException for any root that is not a ConstraintLayout.
     Objects.requireNonNull(rootView, "rootView");
     return new BoDeliveryGoodsHeaderBinding((ConstraintLayout) rootView);
  }
}
