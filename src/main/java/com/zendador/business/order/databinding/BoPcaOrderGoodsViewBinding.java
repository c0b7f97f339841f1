/*
 * Binds a goods row layout rooted in a ConstraintLayout and exposes an image view, a rich-text
 * description, a price text, a line-spaced text and a remark text. inflate inflates the layout
 * detached and hands the root to bind. bind casts the root first, then looks up six child IDs in
 * order and throws for the first absent one. The spu ID text and the root-as-layout are required
 * to construct the binding, but neither is kept as a field.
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

import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.RichTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoPcaOrderGoodsViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YzImgView goodsImage;

  @NonNull
  public final RichTextView richDescription;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final LineSpaceTextView lineSpaceText;

  @NonNull
  public final TextView remarkText;

  /**
   * bind passes the same object as rootView and rootLayout. Only rootView is stored, along with
   * five of the six children.
   */
  public BoPcaOrderGoodsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull YzImgView goodsImage,
      @NonNull RichTextView richDescription, @NonNull AppCompatTextView priceText,
      @NonNull LineSpaceTextView lineSpaceText, @NonNull TextView remarkText,
      @NonNull AppCompatTextView spuIdText) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.richDescription = richDescription;
    this.priceText = priceText;
    this.lineSpaceText = lineSpaceText;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoPcaOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoPcaOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since the inflated view is added by
    // addView.
    View root = inflater.inflate(LayoutIds8.BO_PCA_ORDER_GOODS_VIEW, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoPcaOrderGoodsViewBinding bind(@NonNull View rootView) {
    // Holds the last ID looked up, which the failure path names in its message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ResIds.goodsImage;
      // The generic lookup's cast is fixed by the declared variable type, so an ID bound to a view
      // of another class throws ClassCastException instead of the missing-view error.
      YzImgView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = ResIds.goodsRichDescription;
      RichTextView richDescription = ViewBindings.findChildViewById(rootView, id);
      if (richDescription == null) {
        break missingId;
      }

      id = ResIds.goodsPriceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResIds.goodsLineSpaceText;
      LineSpaceTextView lineSpaceText = ViewBindings.findChildViewById(rootView, id);
      if (lineSpaceText == null) {
        break missingId;
      }

      id = ResIds.goodsRemarkText;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // goodsSpuIdText is checked last, and a layout without it still fails bind.
      id = ResIds.goodsSpuIdText;
      AppCompatTextView spuIdText = ViewBindings.findChildViewById(rootView, id);
      if (spuIdText == null) {
        break missingId;
      }

      return new BoPcaOrderGoodsViewBinding((ConstraintLayout) rootView, rootLayout, goodsImage,
          richDescription, priceText, lineSpaceText, remarkText, spuIdText);
    }
    // For example, if the image and description exist but goodsPriceText does not, id holds
    // goodsPriceText and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
