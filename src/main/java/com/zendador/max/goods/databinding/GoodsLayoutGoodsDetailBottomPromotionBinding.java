/*
 * Binds the promotion bottom bar layout, exposing its ConstraintLayout root and two text views.
 * inflate builds the tree from ViewIds.layoutGoodsDetailBottomPromotion, attaches it only when
 * asked, and calls bind. bind needs the container, divider, promotion text and status text to be
 * present and throws naming the first one missing, so removing any of the four from the layout
 * makes binding fail.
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

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGoodsDetailBottomPromotionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from ViewIds5.promotionText.
   */
  @NonNull
  public final AppCompatTextView firstText;

  /**
   * Filled from ViewIds5.statusText, the same id the other bottom bars use for one of their text
   * views.
   */
  @NonNull
  public final AppCompatTextView secondText;

  /**
   * Takes the four children in bind's lookup order together with the root.
   */
  public GoodsLayoutGoodsDetailBottomPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBottomPromotionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBottomPromotionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation so the parent only supplies layout params; addView below
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(ViewIds.layoutGoodsDetailBottomPromotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBottomPromotionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      // The lookup order container, divider, promotionText, statusText decides which id is
      // reported; for example, with both the divider and the status text missing, the message
      // names the divider.
      id = ViewIds5.container;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds5.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds5.promotionText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds5.statusText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all four children have been
      // found.
      return new GoodsLayoutGoodsDetailBottomPromotionBinding((ConstraintLayout) rootView,
          contentLayout, divider, firstText, secondText);
    }
    // The numeric id is turned into its resource name so the failure points to the view in the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
