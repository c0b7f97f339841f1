/*
 * Binds the promotion video layout: a ConstraintLayout root containing a DragSeeMoreLayout and a
 * RecyclerView looked up by video_recycler_view. inflate builds the tree and hands the root to
 * bind. bind requires both children before building the holder and throws naming the first absent
 * id. Callers reach the list and the drag container through the holder's fields and show getRoot.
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

public final class GoodsFragmentPromotionVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DragSeeMoreLayout dragLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The arguments come from bind in lookup order: drag container, then list.
   */
  public GoodsFragmentPromotionVideoBinding(@NonNull ConstraintLayout rootView,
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
  public static GoodsFragmentPromotionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached. The caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentPromotionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, and any parent still
    // provides layout params.
    View root = inflater.inflate(ViewIds.goods_fragment_promotion_video, parent, false);
    if (attachToParent) {
      // A true attachToParent requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentPromotionVideoBinding bind(@NonNull View rootView) {
    // id holds the resource id of the child being looked up, for the error below.
    int id;
    // The lookups run in order and stop at the first null. If drag_layout is found but
    // video_recycler_view is not, the message names video_recycler_view.
    missingId: {
      id = ViewIds5.drag_layout;
      DragSeeMoreLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      // The list is found under video_recycler_view, an id distinct from the picture layout's
      // pic_recycler_view.
      id = ViewIds5.video_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new GoodsFragmentPromotionVideoBinding((ConstraintLayout) rootView, dragLayout,
          recyclerView);
    }
    // getResourceName gives the readable name of the id that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
