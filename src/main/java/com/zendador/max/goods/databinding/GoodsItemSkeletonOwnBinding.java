/*
 * Binds the goods_item_skeleton_own layout, a ConstraintLayout with eight required RoundButton
 * descendants. The inflate overloads inflate the layout detached, optionally add it to a parent,
 * and then call bind. bind walks btn_floating through btn_video in a fixed order, recording each
 * ID before its lookup. A missing button leads to one NullPointerException that names it;
 * otherwise the binding is built around the root alone.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemSkeletonOwnBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  // The child views only have to exist; just the root is kept.
  public GoodsItemSkeletonOwnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton btnFloating, @NonNull RoundButton btnHeader,
      @NonNull RoundButton btnPrice, @NonNull RoundButton btnProperty,
      @NonNull RoundButton btnPurchase, @NonNull RoundButton btnSent,
      @NonNull RoundButton btnTitle, @NonNull RoundButton btnVideo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemSkeletonOwnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is a root with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemSkeletonOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.goods_item_skeleton_own, parent, false);
    // Happens before bind, so with attachToParent true the view is already in parent if bind then
    // throws; parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemSkeletonOwnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds5.btn_floating;
      // A match of a different view type throws ClassCastException at this cast instead of the
      // missing-view error.
      RoundButton btnFloating = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFloating == null) {
        break missingId;
      }

      id = ViewIds5.btn_header;
      RoundButton btnHeader = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHeader == null) {
        break missingId;
      }

      id = ViewIds5.btn_price;
      RoundButton btnPrice = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = ViewIds5.btn_property;
      RoundButton btnProperty = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProperty == null) {
        break missingId;
      }

      id = ViewIds5.btn_purchase;
      RoundButton btnPurchase = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = ViewIds5.btn_sent;
      RoundButton btnSent = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSent == null) {
        break missingId;
      }

      id = ViewIds5.btn_title;
      RoundButton btnTitle = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = ViewIds5.btn_video;
      RoundButton btnVideo = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups returned null.
      return new GoodsItemSkeletonOwnBinding((ConstraintLayout) rootView, btnFloating, btnHeader,
          btnPrice, btnProperty, btnPurchase, btnSent, btnTitle, btnVideo);
    }
    // id is unchanged from the failed lookup, e.g. btn_price after btn_floating and btn_header
    // were found, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
