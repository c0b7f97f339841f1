/*
 * Binds the goods category filter item layout. inflate builds the layout and hands its root to
 * bind, which requires a category RecyclerView and a title text view among its children and
 * throws, naming the first missing id. The binding keeps the root ConstraintLayout and the
 * RecyclerView.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ChildViewIds;

public final class GoodsLayoutFilterItemGoodsCategoryViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView categoryList;

  public GoodsLayoutFilterItemGoodsCategoryViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView categoryList, @NonNull AppCompatTextView titleView) {
    this.rootLayout = rootLayout;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsLayoutFilterItemGoodsCategoryViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutFilterItemGoodsCategoryViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(ViewIds.goods_layout_filter_item_goods_category_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutFilterItemGoodsCategoryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before title_view, so if both are missing, the message names category_list.
      id = ChildViewIds.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = ChildViewIds.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new GoodsLayoutFilterItemGoodsCategoryViewBinding((ConstraintLayout) rootView,
          categoryList, titleView);
    }
    // id holds the failed lookup's id, which becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
