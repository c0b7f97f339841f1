/*
 * Binds the goods_item_skeleton_commerce_check layout, whose root is a LinearLayoutCompat holding
 * five required RoundButtons. Either inflate overload creates the view and calls bind. bind checks
 * btn_option_layout_price, btn_floating, btn_sent, btn_title and btn_video in that order and stops
 * at the first one absent. Success yields a binding over the root; failure throws
 * NullPointerException with the missing resource name.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemSkeletonCommerceCheckBinding implements ViewBinding {
  /**
   * LinearLayoutCompat to match the cast in bind; a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  // The child views only have to exist; just the root is kept.
  public GoodsItemSkeletonCommerceCheckBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundButton btnOptionLayoutPrice, @NonNull RoundButton btnFloating,
      @NonNull RoundButton btnSent, @NonNull RoundButton btnTitle,
      @NonNull RoundButton btnVideo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemSkeletonCommerceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemSkeletonCommerceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added below before bind runs, so
    // it stays in parent even if bind throws.
    View root = inflater.inflate(ViewIds.goods_item_skeleton_commerce_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemSkeletonCommerceCheckBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which ID was searched last.
    int id;
    missingId: {
      id = ViewIds5.btn_option_layout_price;
      RoundButton btnOptionLayoutPrice = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionLayoutPrice == null) {
        break missingId;
      }

      id = ViewIds5.btn_floating;
      RoundButton btnFloating = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFloating == null) {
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

      // Reached only if all five lookups returned non-null views.
      return new GoodsItemSkeletonCommerceCheckBinding((LinearLayoutCompat) rootView,
          btnOptionLayoutPrice, btnFloating, btnSent,
          btnTitle, btnVideo);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the ID has no resource,
    // replacing the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
