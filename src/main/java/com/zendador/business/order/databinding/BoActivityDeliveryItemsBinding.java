/*
 * Binds the bo_activity_delivery_items layout: a ConstraintLayout root with a select checkbox, a
 * RecyclerView of items, four delivery text views, and several spacing and label views. Inflation
 * runs through inflate into bind, which looks up ten children in a fixed order and throws on the
 * first missing one. bind requires the divider, the two Space views and accountText, but they are
 * not stored. Only the checkbox, the list and the four texts can be reached as fields.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoActivityDeliveryItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox selectBox;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView deliveryTextOne;

  @NonNull
  public final AppCompatTextView deliveryTextTwo;

  @NonNull
  public final AppCompatTextView deliveryTextThree;

  @NonNull
  public final AppCompatTextView deliveryTextFour;

  /**
   * Takes all ten looked-up views in bind's lookup order. Four of them must be non-null but are
   * never assigned.
   */
  public BoActivityDeliveryItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox selectBox, @NonNull View shippingMethodDivider,
      @NonNull RecyclerView itemList, @NonNull Space rightSpace,
      @NonNull Space selectMiddleSpace, @NonNull AppCompatTextView accountText,
      @NonNull AppCompatTextView deliveryTextOne, @NonNull AppCompatTextView deliveryTextTwo,
      @NonNull AppCompatTextView deliveryTextThree,
      @NonNull AppCompatTextView deliveryTextFour) {
    this.rootView = rootView;
    this.selectBox = selectBox;
    this.itemList = itemList;
    this.deliveryTextOne = deliveryTextOne;
    this.deliveryTextTwo = deliveryTextTwo;
    this.deliveryTextThree = deliveryTextThree;
    this.deliveryTextFour = deliveryTextFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoActivityDeliveryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoActivityDeliveryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout root itself. With true, inflate would
    // return parent, and the cast in bind would be applied to the wrong view.
    View root = inflater.inflate(LayoutIds8.bo_activity_delivery_items, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoActivityDeliveryItemsBinding bind(@NonNull View rootView) {
    // Updated before each of the ten lookups, so a break leaves it at the lookup that failed.
    int id;
    missingId: {
      id = ResIds.resourceId31;
      AppCompatCheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      id = ResIds.resourceId87;
      View shippingMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodDivider == null) {
        break missingId;
      }

      id = ResIds.resourceId127;
      // Uses the same id constant as consultList in the after-sale consult binding.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResIds.resourceId121;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = ResIds.resourceId122;
      Space selectMiddleSpace = ViewBindings.findChildViewById(rootView, id);
      if (selectMiddleSpace == null) {
        break missingId;
      }

      id = ResIds.resourceId134;
      AppCompatTextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      // The four delivery text views are checked in the order one, two, three, four, so when
      // several are absent the message names the earliest of them.
      id = ResIds.resourceId62;
      AppCompatTextView deliveryTextOne = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTextOne == null) {
        break missingId;
      }

      id = ResIds.resourceId161;
      AppCompatTextView deliveryTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTextTwo == null) {
        break missingId;
      }

      id = ResIds.resourceId194;
      AppCompatTextView deliveryTextThree = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTextThree == null) {
        break missingId;
      }

      id = ResIds.resourceId206;
      AppCompatTextView deliveryTextFour = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTextFour == null) {
        break missingId;
      }

      return new BoActivityDeliveryItemsBinding((ConstraintLayout) rootView, selectBox,
          shippingMethodDivider, itemList, rightSpace, selectMiddleSpace, accountText,
          deliveryTextOne, deliveryTextTwo, deliveryTextThree, deliveryTextFour);
    }
    // For example, if every view through deliveryTextOne is found but deliveryTextTwo is not, id
    // holds resourceId161 here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
