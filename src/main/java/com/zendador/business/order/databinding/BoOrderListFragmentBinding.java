/*
 * Binds the order list layout, whose root is a SmartRefreshLayout holding an empty-state view and
 * a RecyclerView. inflate inflates the layout and hands the root to bind. bind looks up the empty
 * view first and the list second, and throws on the first absent ID. refreshLayout and rootView
 * end up as the same object, so either name reaches the pull-to-refresh container.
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

public final class BoOrderListFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order differs from field order: refreshLayout comes last, after the two children.
   */
  public BoOrderListFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoOrderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoOrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds8.BO_ORDER_LIST_FRAGMENT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoOrderListFragmentBinding bind(@NonNull View rootView) {
    // Tracks the last ID looked up, for the error message after the labeled block.
    int id;
    // Only a failed lookup leaves this block by break; success returns from inside it.
    missingId: {
      id = ResIds.orderEmptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResIds.orderRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a SmartRefreshLayout, or this cast throws ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new BoOrderListFragmentBinding((SmartRefreshLayout) rootView, emptyView, recyclerView,
          refreshLayout);
    }
    // For example, if the empty view exists but the list does not, id holds orderRecyclerView and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
