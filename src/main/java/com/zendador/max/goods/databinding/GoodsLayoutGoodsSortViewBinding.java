/*
 * Binds a sort control made of an icon and a label inside a ConstraintLayout. inflate creates the
 * tree from the sort view layout id, optionally attaches it, and passes it to bind. bind resolves
 * both children in order and fails with a NullPointerException naming the first one it cannot
 * find.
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

public final class GoodsLayoutGoodsSortViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView sortIconView;

  @NonNull
  public final TextView sortLabelView;

  public GoodsLayoutGoodsSortViewBinding(@NonNull ConstraintLayout rootView,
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
  public static GoodsLayoutGoodsSortViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGoodsSortViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.sortViewLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGoodsSortViewBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = ViewIds5.sortIconView;
      // The result is assigned to an ImageView, so a view under this id that is not an ImageView
      // fails that assignment with ClassCastException rather than being reported as missing.
      ImageView sortIconView = ViewBindings.findChildViewById(rootView, id);
      if (sortIconView == null) {
        break missingId;
      }

      id = ViewIds5.sortLabelView;
      TextView sortLabelView = ViewBindings.findChildViewById(rootView, id);
      if (sortLabelView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new GoodsLayoutGoodsSortViewBinding((ConstraintLayout) rootView, sortIconView,
          sortLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
