/*
 * Binds the promotion picture layout: a ConstraintLayout root containing a DragSeeMoreLayout and a
 * RecyclerView found by the pic_recycler_view id. inflate creates the tree from the layout
 * resource and passes the root to bind. bind checks both children in order before building the
 * holder. Callers configure the list through recyclerView and the drag container through
 * dragLayout.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.container.DragSeeMoreLayout;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsFragmentPromotionPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DragSeeMoreLayout dragLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * dragLayout and recyclerView are passed in bind's lookup order.
   */
  public GoodsFragmentPromotionPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragSeeMoreLayout dragLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentPromotionPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentPromotionPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is always the layout's root. Attachment
    // is handled just below.
    View root = inflater.inflate(ViewIds.goods_fragment_promotion_pic, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentPromotionPicBinding bind(@NonNull View rootView) {
    // id holds the resource id of the child being looked up, for the error below.
    int id;
    // drag_layout is looked up first. If it is absent, the error names drag_layout even when
    // pic_recycler_view is also missing, because the second lookup never runs.
    missingId: {
      id = ViewIds5.drag_layout;
      DragSeeMoreLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      // This list's id is pic_recycler_view rather than a shared recycler_view id, so this layout
      // must define that specific id.
      id = ViewIds5.pic_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both children exist at this point. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new GoodsFragmentPromotionPicBinding((ConstraintLayout) rootView, dragLayout,
          recyclerView);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
