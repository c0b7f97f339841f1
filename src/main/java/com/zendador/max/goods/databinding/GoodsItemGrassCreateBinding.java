/*
 * Wraps the goods_item_grass_create layout and gives typed access to the root and to its
 * GoodsCheckCommerceItemView child. inflate builds the layout and passes the root to bind. bind
 * requires both commerce_item_view and pre_img to be present before it builds the holder, and it
 * throws naming the first one that is missing.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.manager.widget.GoodsCheckCommerceItemView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsItemGrassCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoodsCheckCommerceItemView commerceItemView;

  public GoodsItemGrassCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsCheckCommerceItemView commerceItemView, @NonNull ImageView preImg) {
    this.rootView = rootView;
    this.commerceItemView = commerceItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGrassCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.goods_item_grass_create, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGrassCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGrassCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // commerce_item_view is checked first, so when both views are absent the message names
      // commerce_item_view.
      id = ViewIds.commerce_item_view;
      GoodsCheckCommerceItemView commerceItemView = ViewBindings.findChildViewById(rootView, id);
      if (commerceItemView == null) {
        break missingId;
      }

      // pre_img must exist for bind to succeed; a layout without it throws even when
      // commerce_item_view was found.
      id = ViewIds.pre_img;
      ImageView preImg = ViewBindings.findChildViewById(rootView, id);
      if (preImg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new GoodsItemGrassCreateBinding((ConstraintLayout) rootView, commerceItemView, preImg);
    }
    // id still holds the failed lookup, so the message carries that view's package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
