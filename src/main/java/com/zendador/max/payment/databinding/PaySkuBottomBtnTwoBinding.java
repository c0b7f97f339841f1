/*
 * Binds the two-button bottom bar: a ConstraintLayout root with a left AppCompatTextView, a right
 * RoundButton and a divider view. inflate creates the layout unattached, adds it to parent on
 * request and calls bind. bind resolves the three children in order, left, right, divider, and
 * throws a NullPointerException naming the first id not found.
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

import com.zendador.max.widget.button.RoundButton;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

public final class PaySkuBottomBtnTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the leftButton id.
   */
  @NonNull
  public final AppCompatTextView leftBtn;

  /**
   * Found under the rightButton id; typed as RoundButton, so the view at that id must be of that
   * class.
   */
  @NonNull
  public final RoundButton rightBtn;

  /**
   * buttonDivider is a required argument, but only the root and the two buttons are kept as
   * fields.
   */
  public PaySkuBottomBtnTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView leftBtn, @NonNull RoundButton rightBtn, @NonNull View buttonDivider) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySkuBottomBtnTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySkuBottomBtnTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(SecondaryResIds.pay_sku_bottom_btn_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySkuBottomBtnTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes2.leftButton;
      AppCompatTextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = IdRes2.rightButton;
      RoundButton rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // The divider must exist for bind to succeed, even though the binding exposes no field for
      // it.
      id = IdRes2.buttonDivider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      // Casts the root; ClassCastException if it is not a ConstraintLayout.
      return new PaySkuBottomBtnTwoBinding((ConstraintLayout) rootView, leftBtn, rightBtn, buttonDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
