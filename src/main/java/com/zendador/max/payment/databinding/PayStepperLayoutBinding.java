/*
 * Checks that a stepper layout holds two icon views and a text view, and wraps its root. There is
 * no inflate here, so bind must be given an existing view. It throws NullPointerException naming
 * the first missing id, and the constructor keeps only the root.
 */
package com.zendador.max.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.IdRes2;

public final class PayStepperLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View, since bind casts nothing and accepts any root.
   */
  @NonNull
  public final View rootView;

  public PayStepperLayoutBinding(@NonNull View rootView, @NonNull AppCompatImageView stepperIcon1,
      @NonNull AppCompatImageView stepperIcon2, @NonNull AppCompatTextView stepperText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayStepperLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported when several views are missing: stepperIcon1Id,
    // then stepperIcon2Id, then stepperTextId.
    missingId: {
      id = IdRes2.stepperIcon1Id;
      AppCompatImageView stepperIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (stepperIcon1 == null) {
        break missingId;
      }

      id = IdRes2.stepperIcon2Id;
      AppCompatImageView stepperIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (stepperIcon2 == null) {
        break missingId;
      }

      id = IdRes2.stepperTextId;
      AppCompatTextView stepperText = ViewBindings.findChildViewById(rootView, id);
      if (stepperText == null) {
        break missingId;
      }

      return new PayStepperLayoutBinding(rootView, stepperIcon1, stepperIcon2, stepperText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
