/*
 * Binds the pay_sku_bottom_title_with_stepper_item layout, exposing its ConstraintLayout root, an
 * AGStepper, a title text and a second text view. bind looks up the stepper, then the title, then
 * the view under IdRes2.priceTextId, which is stored as textView2. It throws naming the first one
 * absent. The inflate methods feed it the freshly inflated root.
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

import com.zendador.max.widget.text.stepper.AGStepper;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

public final class PaySkuBottomTitleWithStepperItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AGStepper quantityStepper;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView textView2;

  public PaySkuBottomTitleWithStepperItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AGStepper quantityStepper, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView textView2) {
    this.rootLayout = rootLayout;
    this.quantityStepper = quantityStepper;
    this.titleText = titleText;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PaySkuBottomTitleWithStepperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The returned root is detached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySkuBottomTitleWithStepperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view manually, so bind receives the
    // layout's own root rather than the parent. Passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(SecondaryResIds.pay_sku_bottom_title_with_stepper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySkuBottomTitleWithStepperItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes2.quantityStepperId;
      AGStepper quantityStepper = ViewBindings.findChildViewById(rootView, id);
      if (quantityStepper == null) {
        break missingId;
      }

      id = IdRes2.titleTextId;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The field textView2 is filled from the priceTextId view, the same id the select-sku sub
      // item uses for its price text.
      id = IdRes2.priceTextId;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new PaySkuBottomTitleWithStepperItemBinding((ConstraintLayout) rootView, quantityStepper,
          titleText, textView2);
    }
    // Reached only through a break, with id holding the stepper, title or price id, whichever was
    // first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
