/*
 * Binds the order-detail goods row layout to typed view fields so callers can fill it without
 * repeated lookups. Either inflate overload turns the layout resource into a view tree and hands
 * it to bind. bind resolves twelve required children by ID and throws if any is absent. The
 * constructor then stores them in final fields alongside the ConstraintLayout root. A binding
 * built by bind therefore holds every view non-null, and getRoot returns the same root view that
 * bind received.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoWidgetOrderDetailGoodsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to this type, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YzImgView goodsImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayoutCompat leftLayout;

  @NonNull
  public final LinearLayoutCompat middleLayout;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final TextView remarkText;

  public BoWidgetOrderDetailGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull YzImgView goodsImage, @NonNull AppCompatTextView nameText,
      @NonNull IconTextView iconText, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull LinearLayoutCompat leftLayout,
      @NonNull LinearLayoutCompat middleLayout, @NonNull LinearLayoutCompat rightLayout,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView quantityText,
      @NonNull TextView remarkText) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.nameText = nameText;
    this.iconText = iconText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.leftLayout = leftLayout;
    this.middleLayout = middleLayout;
    this.rightLayout = rightLayout;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoWidgetOrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and because attachToParent
    // is false the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoWidgetOrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attaching, so the parent only supplies layout params;
    // with attachment on, inflate would return the parent instead of the layout's own root, which
    // bind needs.
    View root = inflater.inflate(LayoutIds8.bo_widget_order_detail_goods, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoWidgetOrderDetailGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Each lookup first writes its ID into id, so a break leaves id naming the view that failed;
    // if goods_image is found but name_text is not, the block exits with id equal to
    // ResIds.name_text and the later ten views are never searched.
    missingId: {
      id = ResIds.goods_image;
      YzImgView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = ResIds.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResIds.iconText;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = ResIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ResIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ResIds.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ResIds.left_layout;
      LinearLayoutCompat leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ResIds.middle_layout;
      LinearLayoutCompat middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ResIds.right_layout;
      LinearLayoutCompat rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ResIds.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResIds.quantityText;
      AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = ResIds.remarkText;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new BoWidgetOrderDetailGoodsBinding((ConstraintLayout) rootView, goodsImage, nameText,
          iconText, divider1, divider2, divider3, leftLayout, middleLayout, rightLayout, priceText,
          quantityText, remarkText);
    }
    // Only reachable through a break, so id holds the missing view's resource ID, which
    // getResourceName turns into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
