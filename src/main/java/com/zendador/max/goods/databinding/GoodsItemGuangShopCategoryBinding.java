/*
 * Wraps the goods_item_guang_shop_category layout, whose one required child is categoryView, in a
 * binding with typed fields. The inflate overloads build the view tree and delegate to bind, which
 * looks up the child and fails fast when it is absent.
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

public final class GoodsItemGuangShopCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView categoryView;

  public GoodsItemGuangShopCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView categoryView) {
    this.rootView = rootView;
    this.categoryView = categoryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGuangShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGuangShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not parent; parent
    // still shapes its layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(ViewIds.goods_item_guang_shop_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGuangShopCategoryBinding bind(@NonNull View rootView) {
    int id = ViewIds5.categoryView;
    AppCompatTextView categoryView = ViewBindings.findChildViewById(rootView, id);
    // A null result means the inflated tree has no view with this id. The exception text carries
    // that id's resource name rather than its number.
    if (categoryView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a ConstraintLayout.
    return new GoodsItemGuangShopCategoryBinding((ConstraintLayout) rootView, categoryView);
  }
}
