/*
 * Binds the no-stock bottom bar layout and exposes its root and one status text view. inflate
 * builds the tree from ViewIds.layoutGoodsDetailBottomNoStock, adds it to a parent only when
 * asked, and passes the root to bind. bind requires four children, the container, divider, status
 * text and extra text, and throws naming the first one it cannot find, so all four must exist in
 * the layout for binding to succeed.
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

public final class GoodsLayoutGoodsDetailBottomNoStockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Comes from ViewIds5.statusText, the same id the normal and promotion bottom bars look up for
   * one of their text views.
   */
  @NonNull
  public final AppCompatTextView noStockText;

  /**
   * Takes the four children in bind's lookup order together with the root.
   */
  public GoodsLayoutGoodsDetailBottomNoStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull AppCompatTextView noStockText, @NonNull AppCompatTextView extraText) {
    this.rootView = rootView;
    this.noStockText = noStockText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBottomNoStockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBottomNoStockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation so the parent only supplies layout params; a true
    // attachToParent with a null parent cannot be added below.
    View root = inflater.inflate(ViewIds.layoutGoodsDetailBottomNoStock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBottomNoStockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      // The lookup order container, divider, statusText, extraText decides which id the exception
      // names; for example, with both divider and extraText missing, the message names divider.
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

      id = ViewIds5.statusText;
      AppCompatTextView noStockText = ViewBindings.findChildViewById(rootView, id);
      if (noStockText == null) {
        break missingId;
      }

      id = ViewIds5.extraText;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a missing
      // child is reported before a wrong root type would be.
      return new GoodsLayoutGoodsDetailBottomNoStockBinding((ConstraintLayout) rootView,
          contentLayout, divider, noStockText, extraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
