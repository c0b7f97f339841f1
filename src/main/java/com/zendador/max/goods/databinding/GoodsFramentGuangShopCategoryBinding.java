/*
 * Binds the shop category layout ViewIds.goods_fragment_shop_category: a ConstraintLayout root
 * holding a RecyclerView and a TabLayout. bind looks up the list first and the tabs second, and
 * builds the binding only when both exist. Since inflate always ends in bind, every binding it
 * returns has all fields non-null.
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

import com.google.android.material.tabs.TabLayout;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsFramentGuangShopCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TabLayout categoryTabs;

  public GoodsFramentGuangShopCategoryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView categoryList, @NonNull TabLayout categoryTabs) {
    this.rootLayout = rootLayout;
    this.categoryList = categoryList;
    this.categoryTabs = categoryTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsFramentGuangShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFramentGuangShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view joins parent solely through the addView
    // call that attachToParent guards.
    View root = inflater.inflate(ViewIds.goods_fragment_shop_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFramentGuangShopCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // If both children are missing, only shop_category_list is reported, because the list check
    // breaks out before the tabs lookup is tried.
    missingId: {
      id = ViewIds5.shop_category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = ViewIds5.shop_category_tabs;
      TabLayout categoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabs == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; a root of any other type fails here with
      // ClassCastException.
      return new GoodsFramentGuangShopCategoryBinding((ConstraintLayout) rootView, categoryList, categoryTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
