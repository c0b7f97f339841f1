/*
 * Binds a layout whose only required child is a nested address section, and binds that section
 * through PayViewOrderAddressNormalBinding. inflate builds the layout from
 * SecondaryResIds.payViewOrderAddress and calls bind. bind finds the child by
 * IdRes2.normalBindingId and hands it to the nested bind.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

public final class PayViewOrderAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PayViewOrderAddressNormalBinding normalBinding;

  public PayViewOrderAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull PayViewOrderAddressNormalBinding normalBinding) {
    this.rootView = rootView;
    this.normalBinding = normalBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayViewOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayViewOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so bind gets the new root. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(SecondaryResIds.payViewOrderAddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayViewOrderAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes2.normalBindingId;
      View normalBinding = ViewBindings.findChildViewById(rootView, id);
      if (normalBinding == null) {
        break missingId;
      }
      // Failures inside the nested bind propagate unchanged, so the NullPointerException names the
      // nested layout's missing id, not normalBindingId.
      PayViewOrderAddressNormalBinding binding_normalBinding = PayViewOrderAddressNormalBinding.bind(normalBinding);

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException, after
      // the nested bind has already succeeded.
      return new PayViewOrderAddressBinding((ConstraintLayout) rootView, binding_normalBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
