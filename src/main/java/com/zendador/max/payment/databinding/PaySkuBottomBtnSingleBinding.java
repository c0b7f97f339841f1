/*
 * Binds the single-button bottom bar: inflate creates the ConstraintLayout root, optionally adds
 * it to a parent, and bind resolves the one button before building the binding.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

/**
 * Binding for the single-button bottom bar. btn must exist in the layout or bind throws.
 */
public final class PaySkuBottomBtnSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the singleButton id, not an id named btn.
   */
  @NonNull
  public final AppCompatTextView btn;

  public PaySkuBottomBtnSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySkuBottomBtnSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySkuBottomBtnSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // ConstraintLayout; parent is needed only when attachToParent is true.
    View root = inflater.inflate(SecondaryResIds.pay_sku_bottom_btn_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySkuBottomBtnSingleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the error path below can name the missing view.
    missingId: {
      id = IdRes2.singleButton;
      AppCompatTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PaySkuBottomBtnSingleBinding((ConstraintLayout) rootView, btn);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
