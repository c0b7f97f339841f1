/*
 * Wraps the match-width sort layout, which has the same shape as the sort view binding: a
 * ConstraintLayout holding an icon and a label. The inflate overloads use the match-width layout
 * id. bind resolves the same two child ids in the same order, so both bindings fail the same way
 * when a child is missing.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGoodsSortViewMatchWidthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView sortIconView;

  @NonNull
  public final TextView sortLabelView;

  public GoodsLayoutGoodsSortViewMatchWidthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sortIconView, @NonNull TextView sortLabelView) {
    this.rootView = rootView;
    this.sortIconView = sortIconView;
    this.sortLabelView = sortLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsSortViewMatchWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGoodsSortViewMatchWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout id differs from the sort view binding. The child ids are shared, so bind
    // succeeds only if this layout declares both of them too.
    View root = inflater.inflate(ViewIds.sortViewMatchWidthLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGoodsSortViewMatchWidthBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // The icon is checked before the label, so a layout missing both reports the icon id.
      id = ViewIds5.sortIconView;
      ImageView sortIconView = ViewBindings.findChildViewById(rootView, id);
      if (sortIconView == null) {
        break missingId;
      }

      id = ViewIds5.sortLabelView;
      TextView sortLabelView = ViewBindings.findChildViewById(rootView, id);
      if (sortLabelView == null) {
        break missingId;
      }

      // Reaching here means both children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new GoodsLayoutGoodsSortViewMatchWidthBinding((ConstraintLayout) rootView, sortIconView,
          sortLabelView);
    }
    // id holds whichever lookup failed. getResourceName throws Resources.NotFoundException instead
    // if that id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
