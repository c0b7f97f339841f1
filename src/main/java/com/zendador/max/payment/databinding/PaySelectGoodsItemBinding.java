/*
 * Gives typed access to a goods row laid out in a ConstraintLayout: two YzImgView images, a
 * LineSpaceTextView and four AppCompatTextView texts. inflate creates the layout without attaching
 * it, optionally adds it to the parent, and passes the root to bind. bind looks up all seven
 * children by id in order and fails fast with a NullPointerException naming the first one absent.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

public final class PaySelectGoodsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under the iconImage id.
   */
  @NonNull
  public final YzImgView secondImageView;

  /**
   * Holds the view found under the goodsImage id.
   */
  @NonNull
  public final YzImgView imageView;

  /**
   * Holds the view found under the goodsNameText id.
   */
  @NonNull
  public final LineSpaceTextView descriptionText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  /**
   * Holds the specText view, and tagText below holds the quantityText view, so field names and
   * layout ids differ here.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tagText;

  /**
   * Parameters are named after layout ids and stored in differently named fields; swapping two
   * same-typed arguments, such as the two YzImgViews or any of the AppCompatTextViews, would still
   * compile but bind the wrong views.
   */
  public PaySelectGoodsItemBinding(@NonNull ConstraintLayout rootView, @NonNull YzImgView iconImage,
      @NonNull YzImgView goodsImage, @NonNull LineSpaceTextView goodsNameText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView originalPriceText,
      @NonNull AppCompatTextView specText, @NonNull AppCompatTextView quantityText) {
    this.rootView = rootView;
    this.secondImageView = iconImage;
    this.imageView = goodsImage;
    this.descriptionText = goodsNameText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.titleText = specText;
    this.tagText = quantityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySelectGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySelectGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row's own root, which bind casts to ConstraintLayout; passing
    // true for attachToParent needs a non-null parent.
    View root = inflater.inflate(SecondaryResIds.pay_select_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySelectGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id still holding the missing view's id, for the
    // message below.
    missingId: {
      id = IdRes2.iconImage;
      YzImgView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = IdRes2.goodsImage;
      YzImgView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = IdRes2.goodsNameText;
      LineSpaceTextView goodsNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = IdRes2.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = IdRes2.originalPriceText;
      AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = IdRes2.specText;
      AppCompatTextView specText = ViewBindings.findChildViewById(rootView, id);
      if (specText == null) {
        break missingId;
      }

      id = IdRes2.quantityText;
      AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new PaySelectGoodsItemBinding((ConstraintLayout) rootView, iconImage, goodsImage, goodsNameText,
          priceText, originalPriceText, specText, quantityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
