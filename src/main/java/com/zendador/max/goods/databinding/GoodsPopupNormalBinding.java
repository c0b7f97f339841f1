/*
 * Binds the goodsPopupNormal layout: inflate builds the view tree and hands its root to bind,
 * which checks that five children exist (three text views and two plain views) and then wraps the
 * root. Only the root is kept, reached through root or getRoot. A missing child makes bind throw
 * before any binding object exists, naming the first absent id in lookup order.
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

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsPopupNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public GoodsPopupNormalBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView collectText, @NonNull AppCompatTextView complaintText,
      @NonNull View dividerView, @NonNull View dividerView2, @NonNull AppCompatTextView shareText) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsPopupNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is inflated with no parent to supply
    // layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsPopupNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so the parent only supplies layout
    // params here; attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.goodsPopupNormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPopupNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so after a break id holds the view that was not found;
    // lookups run in this order and stop at the first miss.
    missingId: {
      id = ViewIds.collectText;
      AppCompatTextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = ViewIds.complaintText;
      AppCompatTextView complaintText = ViewBindings.findChildViewById(rootView, id);
      if (complaintText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = ViewIds.shareText;
      AppCompatTextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, otherwise a ClassCastException is thrown
      // instead of the missing-view error.
      return new GoodsPopupNormalBinding((ConstraintLayout) rootView, collectText, complaintText,
          dividerView, dividerView2, shareText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // shareText is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
