/*
 * Binds a shop layout whose ConstraintLayout root holds a YzImgView and four text views. The
 * inflate overloads create the tree from the shop layout id and delegate to bind, which fetches
 * the five children in a fixed order. A binding is built only when all five are present. Each
 * lookup stores its id first, so the error reports the earliest missing view in that order. For
 * example, if the image and the first two text views are found, the third text view is the one
 * named.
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

public final class GoodsLayoutGoodsProviderShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Image view from the com.youzan.yzimg library; bind requires it and checks it before any text
   * view.
   */
  @NonNull
  public final YzImgView shopImageView;

  @NonNull
  public final AppCompatTextView shopFirstTextView;

  @NonNull
  public final AppCompatTextView shopSecondTextView;

  @NonNull
  public final AppCompatTextView shopThirdTextView;

  @NonNull
  public final AppCompatTextView shopFourthTextView;

  public GoodsLayoutGoodsProviderShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull YzImgView shopImageView, @NonNull AppCompatTextView shopFirstTextView,
      @NonNull AppCompatTextView shopSecondTextView, @NonNull AppCompatTextView shopThirdTextView,
      @NonNull AppCompatTextView shopFourthTextView) {
    this.rootView = rootView;
    this.shopImageView = shopImageView;
    this.shopFirstTextView = shopFirstTextView;
    this.shopSecondTextView = shopSecondTextView;
    this.shopThirdTextView = shopThirdTextView;
    this.shopFourthTextView = shopFourthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsProviderShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGoodsProviderShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters. The
    // optional addView then attaches the root a single time.
    View root = inflater.inflate(ViewIds.shopLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGoodsProviderShopBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = ViewIds5.shopImageView;
      // The image view is looked up first, so a layout missing both the image and any text view
      // reports the image id.
      YzImgView shopImageView = ViewBindings.findChildViewById(rootView, id);
      if (shopImageView == null) {
        break missingId;
      }

      id = ViewIds5.shopFirstTextView;
      AppCompatTextView shopFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (shopFirstTextView == null) {
        break missingId;
      }

      id = ViewIds5.shopSecondTextView;
      AppCompatTextView shopSecondTextView = ViewBindings.findChildViewById(rootView, id);
      if (shopSecondTextView == null) {
        break missingId;
      }

      id = ViewIds5.shopThirdTextView;
      AppCompatTextView shopThirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (shopThirdTextView == null) {
        break missingId;
      }

      id = ViewIds5.shopFourthTextView;
      AppCompatTextView shopFourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (shopFourthTextView == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point. The cast needs the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new GoodsLayoutGoodsProviderShopBinding((ConstraintLayout) rootView,
          shopImageView, shopFirstTextView, shopSecondTextView, shopThirdTextView,
          shopFourthTextView);
    }
    // This is reached only through a break, with id holding the failed lookup's id; its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
