/*
 * Wraps a view from the goods_item_property_key_picture layout after checking that its picture and
 * text children exist. Both inflate overloads end in bind. bind looks the two children up in
 * order, then either returns a binding holding only the root or throws naming the first absent ID.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemPropertyKeyPictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  // The child views only have to exist; just the root is kept.
  public GoodsItemPropertyKeyPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull YzImgView ivPropertyKey, @NonNull AppCompatTextView tvPropertyKey) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemPropertyKeyPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPropertyKeyPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only supplies layout params here and
    // attaching happens below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ViewIds.goods_item_property_key_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPropertyKeyPictureBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = ViewIds5.iv_property_key;
      YzImgView ivPropertyKey = (YzImgView) ViewBindings.findChildViewById(rootView, id);
      if (ivPropertyKey == null) {
        break missingId;
      }

      id = ViewIds5.tv_property_key;
      AppCompatTextView tvPropertyKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyKey == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new GoodsItemPropertyKeyPictureBinding((ConstraintLayout) rootView, ivPropertyKey,
          tvPropertyKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
