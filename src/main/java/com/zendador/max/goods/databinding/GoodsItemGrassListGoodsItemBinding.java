/*
 * Wraps the goods_item_grass_list_goods_item layout and exposes its root ConstraintLayout through
 * rootView and getRoot. inflate builds the layout and passes the root to bind. bind checks that
 * goods_image and old_price_text exist and throws a NullPointerException naming the first one
 * missing.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsItemGrassListGoodsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public GoodsItemGrassListGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull YzImgView image, @NonNull TextView oldPriceText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGrassListGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.goods_item_grass_list_goods_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGrassListGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGrassListGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // goods_image is looked up first; a view of a type other than YzImgView at this id would
      // throw ClassCastException on assignment.
      id = ViewIds.goods_image;
      YzImgView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.old_price_text;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new GoodsItemGrassListGoodsItemBinding((ConstraintLayout) rootView, image,
          oldPriceText);
    }
    // id still holds the failed lookup, so the message names either goods_image or old_price_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
