/*
 * Holds typed references to the seven views of the pay_sku_bottom_select_sku_sub_item layout, so
 * callers can reach them without repeated id lookups. Either inflate method creates the layout and
 * hands its root to bind. bind looks up each child by id and builds the binding only when all six
 * are present. The root itself is the seventh reference, and getRoot returns it.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.stepper.AGStepper;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

public final class PaySkuBottomSelectSkuSubItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HorizontalScrollView skuScrollView;

  @NonNull
  public final LinearLayoutCompat skuContainer;

  @NonNull
  public final AppCompatTextView skuNameText;

  @NonNull
  public final View divider;

  @NonNull
  public final AGStepper quantityStepper;

  @NonNull
  public final AppCompatTextView priceText;

  public PaySkuBottomSelectSkuSubItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull HorizontalScrollView skuScrollView, @NonNull LinearLayoutCompat skuContainer,
      @NonNull AppCompatTextView skuNameText, @NonNull View divider,
      @NonNull AGStepper quantityStepper, @NonNull AppCompatTextView priceText) {
    this.rootLayout = rootLayout;
    this.skuScrollView = skuScrollView;
    this.skuContainer = skuContainer;
    this.skuNameText = skuNameText;
    this.divider = divider;
    this.quantityStepper = quantityStepper;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PaySkuBottomSelectSkuSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySkuBottomSelectSkuSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params from the
    // parent's type without attaching. Attaching is done by hand below, only when asked. When
    // attachToParent is true, parent must be non-null for addView to be reached.
    View root = inflater.inflate(SecondaryResIds.pay_sku_bottom_select_sku_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySkuBottomSelectSkuSubItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so at the break it names
    // the missing view. For example, if the scroll view is found but skuContainer is not, the
    // message is built from IdRes2.skuContainerId and the later views are never searched.
    missingId: {
      id = IdRes2.skuScrollViewId;
      HorizontalScrollView skuScrollView = ViewBindings.findChildViewById(rootView, id);
      if (skuScrollView == null) {
        break missingId;
      }

      id = IdRes2.skuContainerId;
      LinearLayoutCompat skuContainer = ViewBindings.findChildViewById(rootView, id);
      if (skuContainer == null) {
        break missingId;
      }

      id = IdRes2.skuNameTextId;
      AppCompatTextView skuNameText = ViewBindings.findChildViewById(rootView, id);
      if (skuNameText == null) {
        break missingId;
      }

      id = IdRes2.dividerId;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes2.quantityStepperId;
      AGStepper quantityStepper = ViewBindings.findChildViewById(rootView, id);
      if (quantityStepper == null) {
        break missingId;
      }

      id = IdRes2.priceTextId;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // All six children were found here. rootView must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new PaySkuBottomSelectSkuSubItemBinding((ConstraintLayout) rootView, skuScrollView,
          skuContainer, skuNameText, divider, quantityStepper, priceText);
    }
    // Turns the numeric id into its resource name so the exception message tells which layout
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
