/*
 * Binds the video window check item, whose ConstraintLayout root holds a checkbox and a commerce
 * item view. Either inflate overload creates the tree from the layout and passes it to bind. bind
 * resolves the checkbox first and then the item view, stopping at the first one that is absent and
 * throwing with that view's resource name.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.manager.widget.GoodsCheckCommerceItemView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemVideoWindowGoodsCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox goodsCheckBox;

  @NonNull
  public final GoodsCheckCommerceItemView commerceItemView;

  public GoodsItemVideoWindowGoodsCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox goodsCheckBox, @NonNull GoodsCheckCommerceItemView commerceItemView) {
    this.rootView = rootView;
    this.goodsCheckBox = goodsCheckBox;
    this.commerceItemView = commerceItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemVideoWindowGoodsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemVideoWindowGoodsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce matching layout params. Attaching is
    // left to the next step, which keeps the view from being added twice.
    View root = inflater.inflate(ViewIds.goods_item_video_window_goods_check, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemVideoWindowGoodsCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A break jumps straight to the throw with id still set to the lookup that failed. If the
    // checkbox is present but the item view is not, id is commerce_item_view.
    missingId: {
      id = ViewIds5.goods_check_box;
      AppCompatCheckBox goodsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (goodsCheckBox == null) {
        break missingId;
      }

      id = ViewIds5.commerce_item_view;
      GoodsCheckCommerceItemView commerceItemView = ViewBindings.findChildViewById(rootView, id);
      if (commerceItemView == null) {
        break missingId;
      }

      // This is reached only when both lookups returned views. The root must be a
      // ConstraintLayout, or the cast fails.
      return new GoodsItemVideoWindowGoodsCheckBinding((ConstraintLayout) rootView, goodsCheckBox,
          commerceItemView);
    }
    // getResourceName gives the readable name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
