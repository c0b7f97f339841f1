/*
 * Inflates or binds the goods_item_poster_template layout and keeps its root, an inner container
 * ConstraintLayout, a lottery text view and a recommend image view. bind checks five child ids
 * (two images, the container and two texts) before it constructs the object, so binding succeeds
 * only when all five are present. The inflate overloads only create the tree and delegate to bind.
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

public final class GoodsItemPosterTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView lotteryText;

  @NonNull
  public final YzImgView recommendImage;

  /**
   * Takes six views in bind's lookup order. recommendImage and vipImage share a type, as do
   * lotteryText and vipText, so swapping either pair compiles but puts the wrong view in the
   * field.
   */
  public GoodsItemPosterTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull YzImgView recommendImage, @NonNull YzImgView vipImage,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView lotteryText,
      @NonNull AppCompatTextView vipText) {
    this.rootView = rootView;
    this.recommendImage = recommendImage;
    this.container = container;
    this.lotteryText = lotteryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemPosterTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPosterTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(ViewIds.goods_item_poster_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPosterTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Five lookups run in order. The first null ends the block with id left at that view's id; for
    // example, a layout lacking vip_image reports vip_image and never searches for container,
    // lottery_text or vip_text.
    missingId: {
      id = ViewIds5.recommend_image;
      YzImgView recommendImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendImage == null) {
        break missingId;
      }

      id = ViewIds5.vip_image;
      YzImgView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = ViewIds5.container;
      // container is a nested ConstraintLayout found by id, separate from rootView. The generic
      // lookup is cast on assignment, so a child of another type with this id throws
      // ClassCastException.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds5.lottery_text;
      AppCompatTextView lotteryText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryText == null) {
        break missingId;
      }

      id = ViewIds5.vip_text;
      AppCompatTextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // The root itself must also be a ConstraintLayout for this cast to succeed.
      return new GoodsItemPosterTemplateBinding((ConstraintLayout) rootView, recommendImage,
          vipImage, container, lotteryText, vipText);
    }
    // Only reached after a break, with id holding the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
