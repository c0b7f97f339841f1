/*
 * Binds a goods row layout whose root is a ConstraintLayout and checks that four child views
 * exist: an image, a description text and two plain TextViews. inflate inflates the row and passes
 * it to bind. bind checks the ids one by one and throws with the resource name of the first
 * missing id, so a layout lacking any of them fails when it is bound.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoDeliveryGoodsGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives views bind has already resolved; it does no lookups or checks of its own.
   */
  public BoDeliveryGoodsGoodsBinding(@NonNull ConstraintLayout root,
      @NonNull YzImgView image, @NonNull AppCompatTextView desc, @NonNull TextView price,
      @NonNull TextView count) {
    this.rootView = root;
  }

   @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoDeliveryGoodsGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoDeliveryGoodsGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; addView attaches afterwards when requested
    // and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds8.deliveryGoodsGoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoDeliveryGoodsGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is image, description, price, count, and id holds the first one not found. For
    // example, a layout lacking both price and count reports ResIds.deliveryGoodsPrice.
    missingId:
    {
      id = ResIds.deliveryGoodsImage;
      YzImgView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResIds.deliveryGoodsDesc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ResIds.deliveryGoodsPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ResIds.deliveryGoodsCount;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new BoDeliveryGoodsGoodsBinding((ConstraintLayout) rootView, image, desc, price,
          count);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
