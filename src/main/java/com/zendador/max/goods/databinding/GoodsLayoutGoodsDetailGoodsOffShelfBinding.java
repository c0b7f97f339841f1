/*
 * Binds the off-shelf section, whose top view must be a ConstraintLayout, by inflating the layout
 * detached and optionally adding it to a parent. The root here is the layout's own top view, and
 * bind requires two children to be present before building the binding.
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

public final class GoodsLayoutGoodsDetailGoodsOffShelfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public GoodsLayoutGoodsDetailGoodsOffShelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstView, @NonNull AppCompatTextView firstText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailGoodsOffShelfBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no LayoutParams from a parent,
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailGoodsOffShelfBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a given parent only supplies LayoutParams for the root, and
    // attaching is done separately below.
    View root = inflater.inflate(LayoutIds.goods_layout_goods_detail_goods_off_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailGoodsOffShelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.detail_section_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ViewIds.off_shelf_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new GoodsLayoutGoodsDetailGoodsOffShelfBinding((ConstraintLayout) rootView, firstView,
          firstText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
