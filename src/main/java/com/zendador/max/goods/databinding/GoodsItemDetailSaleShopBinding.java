/*
 * Wraps the goods_item_detail_sale_shop layout, whose root is itself a YzImgView, in a binding
 * that does no child lookups.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;

public final class GoodsItemDetailSaleShopBinding implements ViewBinding {
  @NonNull
  public final YzImgView rootImage;

  @NonNull
  public final YzImgView image;

  public GoodsItemDetailSaleShopBinding(@NonNull YzImgView rootImage, @NonNull YzImgView image) {
    this.rootImage = rootImage;
    this.image = image;
  }

  @Override
  @NonNull
  public YzImgView getRoot() {
    return rootImage;
  }

  @NonNull
  public static GoodsItemDetailSaleShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemDetailSaleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the YzImgView root rather than the parent.
    View root = inflater.inflate(ViewIds.goods_item_detail_sale_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemDetailSaleShopBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root, so the check is made
    // explicitly and names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold this same root view. The cast throws ClassCastException if the layout root
    // is any other type.
    YzImgView image = (YzImgView) rootView;
    return new GoodsItemDetailSaleShopBinding((YzImgView) rootView, image);
  }
}
