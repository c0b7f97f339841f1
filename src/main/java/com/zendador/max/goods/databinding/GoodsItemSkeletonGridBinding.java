/*
 * Binds the goods_item_skeleton_grid layout: a ConstraintLayout root with eight required
 * descendants. Two of them are ConstraintLayouts and the other six are accepted as any View.
 * inflate creates the view and passes it to bind. bind searches for each ID in turn and throws a
 * NullPointerException naming the first one absent; when all are present it wraps only the root.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemSkeletonGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  // The child views only have to exist; just the root is kept.
  public GoodsItemSkeletonGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull View ivCover1, @NonNull View ivCover2,
      @NonNull View ivImg, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull View tvContent, @NonNull View tvPrice, @NonNull View tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemSkeletonGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemSkeletonGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can compute layout params; attaching is handled
    // separately by addView.
    View root = inflater.inflate(ViewIds.goods_item_skeleton_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemSkeletonGridBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps past the return to the error path with id still set to the failed
    // lookup.
    missingId: {
      id = ViewIds5.cl_bottom;
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = ViewIds5.iv_cover_1;
      // Plain View with no cast, so any view type carrying this ID passes; only its presence is
      // checked.
      View ivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = ViewIds5.iv_cover_2;
      View ivCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = ViewIds5.iv_img;
      View ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself, so this ID must
      // sit on a nested view rather than on the root.
      id = ViewIds5.root_constraint_layout;
      ConstraintLayout rootConstraintLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      id = ViewIds5.tv_content;
      View tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds5.tv_price;
      View tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds5.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new GoodsItemSkeletonGridBinding((ConstraintLayout) rootView, clBottom, ivCover1,
          ivCover2, ivImg, rootConstraintLayout, tvContent, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
