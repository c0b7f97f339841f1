/*
 * Turns an inflated layout into one object holding typed references to its views.
 * inflateWithParent inflates the layout resource and passes the root to bind. bind finds each
 * required descendant by id, then either calls the constructor or throws with the name of the
 * first view it could not find. inflate takes the same path with no parent, and getRoot returns
 * the view a caller puts on screen.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;
import com.zendador.max.widget.goods.GoodsLabelListView;
import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * bind checks every looked-up view for null before it calls the constructor, so a binding made
 * through bind never holds a null field.
 */
public final class GoodsItemGoodsCommerceCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final YzImgView goodsImage;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final RoundButton primaryButton;

  @NonNull
  public final RoundButton secondaryButton;

  @NonNull
  public final LineSpaceTextView shippingText;

  @NonNull
  public final AppCompatTextView stockText;

  @NonNull
  public final RoundButton tertiaryButton;

  @NonNull
  public final GoodsLabelListView labelList;

  @NonNull
  public final AppCompatTextView discountText;

  /**
   * Arguments are matched by position, in the order bind passes them. Swapping two of the same
   * type, such as the three RoundButtons or the AppCompatTextViews, still compiles but wires the
   * wrong view to a field.
   */
  public GoodsItemGoodsCommerceCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commerceLayout, @NonNull View divider,
      @NonNull AppCompatImageView image, @NonNull YzImgView goodsImage,
      @NonNull GoodsLabelListView labelList, @NonNull RoundButton primaryButton,
      @NonNull RoundButton secondaryButton, @NonNull RoundButton tertiaryButton,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView discountText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView tagText,
      @NonNull FrameLayout badgeLayout, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView stockText, @NonNull LineSpaceTextView shippingText) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.descriptionText = descriptionText;
    this.goodsImage = goodsImage;
    this.image = image;
    this.nameText = nameText;
    this.priceText = priceText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.shippingText = shippingText;
    this.stockText = stockText;
    this.tertiaryButton = tertiaryButton;
    this.labelList = labelList;
    this.discountText = discountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGoodsCommerceCheckBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view, so bind always gets a root that is not yet attached.
    View root = inflater.inflate(ViewIds.goods_item_goods_commerce_check, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    // The view is added before bind runs, so if bind throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGoodsCommerceCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skips the constructor call and leaves id
    // set to the id that failed. The block never ends normally, because its last statement
    // returns.
    missingId: {
      id = ViewIds5.commerceLayout;
      ConstraintLayout commerceLayout = ViewBindings.findChildViewById(rootView, id);
      if (commerceLayout == null) {
        break missingId;
      }

      id = ViewIds5.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds5.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds5.goodsImage;
      YzImgView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = ViewIds5.labelList;
      GoodsLabelListView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      id = ViewIds5.primaryButton;
      RoundButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds5.secondaryButton;
      RoundButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds5.tertiaryButton;
      RoundButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = ViewIds5.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds5.discountText;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ViewIds5.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds5.tagText;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = ViewIds.tvPromoteAdvice;
      FrameLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = ViewIds5.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds5.stockText;
      AppCompatTextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = ViewIds5.shippingText;
      LineSpaceTextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all sixteen child lookups have passed.
      return new GoodsItemGoodsCommerceCheckBinding((ConstraintLayout) rootView, commerceLayout,
          divider, image, goodsImage, labelList, primaryButton, secondaryButton, tertiaryButton,
          descriptionText, discountText, nameText, tagText, badgeLayout, priceText, stockText,
          shippingText);
    }
    // For example, if commerceLayout and divider are found but image is not, id still holds
    // ViewIds5.image. getResourceName turns that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoodsItemGoodsCommerceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params from a container for the root.
    // Because attachToParent is false, addView is skipped and the null parent is never used.
    return inflateWithParent(inflater, null, false);
  }
}
