/*
 * Binds the goods_item_skeleton_own_check layout, whose LinearLayoutCompat root must contain five
 * RoundButtons: btn_option_layout_price, btn_floating, btn_sent, btn_title and btn_video.
 * Inflation goes through bind, which checks them in that order inside a labeled block. bind either
 * returns a binding that keeps only the root or throws NullPointerException naming the first
 * absent ID.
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

public final class GoodsItemSkeletonOwnCheckBinding implements ViewBinding {
  /**
   * Typed to match the LinearLayoutCompat cast made in bind.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  // The child views only have to exist; just the root is kept.
  public GoodsItemSkeletonOwnCheckBinding(@NonNull LinearLayoutCompat rootView,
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
  public static GoodsItemSkeletonOwnCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemSkeletonOwnCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing false here keeps the inflater from attaching; parent, if given, only shapes the
    // root's layout params.
    View root = inflater.inflate(ViewIds.goods_item_skeleton_own_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemSkeletonOwnCheckBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the error path can read which lookup failed.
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

      // Only reached when all five lookups returned views; the root cast throws ClassCastException
      // if the layout's root is another type.
      return new GoodsItemSkeletonOwnCheckBinding((LinearLayoutCompat) rootView,
          btnOptionLayoutPrice, btnFloating, btnSent,
          btnTitle, btnVideo);
    }
    // Turns the failed numeric ID into its full resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
