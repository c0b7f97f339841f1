/*
 * Binds a delivery goods row whose root is a LinearLayout with a check box, a goods image, a name
 * text, an SKU text, a count text and a status text. The inflate methods create the row and hand
 * the root to bind. bind checks all six children in that order and returns a binding holding only
 * the root. If any child is not found, it throws a NullPointerException naming the first missing
 * id.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoItemDeliveryGoodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BoItemDeliveryGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull YzImgView imageView,
      @NonNull AppCompatTextView textView, @NonNull TextView skuTextView,
      @NonNull TextView countTextView, @NonNull TextView statusTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoItemDeliveryGoodsBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root the parent's layout params; addView
    // then attaches it only when asked.
    View root = inflater.inflate(LayoutIds8.delivery_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoItemDeliveryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is inflated detached.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static BoItemDeliveryGoodsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // The six lookups run in order, and each one stops the block on null. For example, with the
    // check box, image and goods text found but no SKU text, id ends on the SKU text's id and the
    // count and status views are not searched.
    missingId: {
      id = ResIds.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResIds.goods_image_view;
      YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResIds.goods_text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResIds.sku_text_view;
      TextView skuTextView = ViewBindings.findChildViewById(rootView, id);
      if (skuTextView == null) {
        break missingId;
      }

      id = ResIds.count_text_view;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = ResIds.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BoItemDeliveryGoodsBinding((LinearLayout) rootView, checkBox, imageView, textView,
          skuTextView, countTextView, statusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
