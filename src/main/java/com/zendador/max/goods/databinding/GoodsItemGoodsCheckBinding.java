/*
 * Binds the goods_item_goods_check layout: a ConstraintLayout root holding a check box and two
 * custom item views, GoodsCheckCommerceItemView and GoodsCheckOwnItemView, all three required by
 * bind. Both inflate overloads end in bind, which looks the three children up by id and builds the
 * binding only when all are found.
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
import com.zendador.max.goods.manager.widget.GoodsCheckOwnItemView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemGoodsCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final GoodsCheckCommerceItemView commerceItemView;

  @NonNull
  public final GoodsCheckOwnItemView ownItemView;

  public GoodsItemGoodsCheckBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatCheckBox checkBox, @NonNull GoodsCheckCommerceItemView commerceItemView,
      @NonNull GoodsCheckOwnItemView ownItemView) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.commerceItemView = commerceItemView;
    this.ownItemView = ownItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsItemGoodsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGoodsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root keeps bind working on the layout root. With attachToParent
    // true, the view is added to parent after inflation.
    View root = inflater.inflate(ViewIds.goods_item_goods_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGoodsCheckBinding bind(@NonNull View rootView) {
    // Lookups run check_box, commerce_item_view, then own_item_view, and the first that returns
    // null ends the block with id still set to it. So a layout lacking both custom views reports
    // commerce_item_view.
    int id;
    // Leaving this block means the child with the current id is missing.
    missingId: {
      id = ViewIds5.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds5.commerce_item_view;
      // findChildViewById returns the view typed by the assignment target, so a child of the wrong
      // class surfaces here as a ClassCastException rather than as a missing id.
      GoodsCheckCommerceItemView commerceItemView = ViewBindings.findChildViewById(rootView, id);
      if (commerceItemView == null) {
        break missingId;
      }

      id = ViewIds5.own_item_view;
      GoodsCheckOwnItemView ownItemView = ViewBindings.findChildViewById(rootView, id);
      if (ownItemView == null) {
        break missingId;
      }

      return new GoodsItemGoodsCheckBinding((ConstraintLayout) rootView, checkBox,
          commerceItemView, ownItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
