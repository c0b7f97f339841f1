/*
 * Binds a list screen whose root is a SmartRefreshLayout. inflate expands
 * LayoutIds8.fragmentCartGoodsListLayout. bind then finds an EmptyView and a RecyclerView under
 * the root and builds the binding. The root itself serves as refreshLayout, so rootView and
 * refreshLayout hold the same object. A layout with any other root type fails with
 * ClassCastException, but only after both child lookups succeed.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.state.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoFragmentCartGoodsListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView, because bind casts the root for it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public BoFragmentCartGoodsListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoFragmentCartGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoFragmentCartGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Attachment happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(LayoutIds8.fragmentCartGoodsListLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoFragmentCartGoodsListBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block to report its ID.
    int id;
    missingId: {
      // emptyViewId is checked before resourceId127, so if both are missing the exception names
      // emptyViewId.
      id = ResIds.emptyViewId;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResIds.resourceId127;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is done here, because the refresh layout is the root view itself. This cast is
      // where a wrong root type would throw.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new BoFragmentCartGoodsListBinding((SmartRefreshLayout) rootView, emptyView,
          recyclerView, refreshLayout);
    }
    // This runs only after a break. The message carries the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
