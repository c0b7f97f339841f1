/*
 * Binds the seven child views of the buy-more section so callers reach them as typed fields.
 * inflate adds the layout's views into a caller-supplied parent and then passes that parent to
 * bind, so the parent becomes the root. bind looks up each child by id in a fixed order and builds
 * the binding only when all seven are found; otherwise it throws naming the first missing id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import java.util.Objects;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsLayoutGoodsDetailBuyMoreBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final YzImgView firstImage;

  @NonNull
  public final YzImgView secondImage;

  @NonNull
  public final View spacerView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  public GoodsLayoutGoodsDetailBuyMoreBinding(@NonNull View rootView,
      @NonNull AppCompatImageView image, @NonNull YzImgView firstImage,
      @NonNull YzImgView secondImage, @NonNull View spacerView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
    this.rootView = rootView;
    this.image = image;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.spacerView = spacerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBuyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is added into parent and parent is then searched as the root, so this binding has
    // no form that works without a parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, LayoutInflater attaches the new views to parent; the returned view is
    // not needed because bind searches parent itself.
    inflater.inflate(LayoutIds.goods_layout_goods_detail_buy_more, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBuyMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failed view: if both
    // buy_more_first_image and buy_more_spacer_view are absent, the second lookup breaks first and
    // only the first image is reported.
    missingId: {
      id = ViewIds.buy_more_image;
      // findChildViewById searches rootView's children and their descendants, so rootView's own id
      // is never matched here.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.buy_more_first_image;
      YzImgView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.buy_more_second_image;
      YzImgView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.buy_more_spacer_view;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = ViewIds.buy_more_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.buy_more_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.buy_more_third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailBuyMoreBinding(rootView, image, firstImage,
          secondImage, spacerView, firstText, secondText, thirdText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
