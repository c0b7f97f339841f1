/*
 * Binds the live-card section's image and two text views, inflated into a caller-supplied parent
 * that becomes the root. bind resolves the image first and then both text ids, building the
 * binding only when all three exist and otherwise throwing with the first missing id's name.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import java.util.Objects;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsLayoutGoodsDetailLiveCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final YzImgView image;

  public GoodsLayoutGoodsDetailLiveCardBinding(@NonNull View rootView, @NonNull YzImgView image,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailLiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.goods_layout_goods_detail_live_card, parent);
    // The returned binding's root is parent itself, so getRoot gives back the container rather
    // than a newly created view.
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailLiveCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view found under live_card_image that is not a YzImgView fails with ClassCastException
      // here, not with the missing-view error.
      id = ViewIds.live_card_image;
      YzImgView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.live_card_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.live_card_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailLiveCardBinding(rootView, image, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, for example that of
    // live_card_second_text when only that text view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
