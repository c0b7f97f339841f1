/*
 * Binds the home_fragment_lucky_bag layout to typed fields for its RecyclerView list and its
 * SmartRefreshLayout. Both inflate overloads funnel into bind. bind requires both children to
 * exist under a ConstraintLayout root and throws a NullPointerException naming the first absent
 * id.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeFragmentLuckyBagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public HomeFragmentLuckyBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container LayoutParams until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root bind expects. Adding it by
    // hand afterwards gives the same placement as attaching during inflation.
    View root = inflater.inflate(LayoutIds4.home_fragment_lucky_bag, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentLuckyBagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds7.luckyBagList;
      // findChildViewById searches the root's children, not the root itself, so this id must
      // belong to a descendant.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The list is checked before the refresh layout. When both are missing, the error names
      // luckyBagList and this lookup never runs.
      id = ViewIds7.luckyBagRefresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      return new HomeFragmentLuckyBagBinding((ConstraintLayout) rootView, list, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
