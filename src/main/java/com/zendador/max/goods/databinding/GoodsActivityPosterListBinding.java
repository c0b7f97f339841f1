/*
 * Binds the goods_activity_poster_list layout. inflate builds the tree, and bind requires five
 * children under the root ConstraintLayout: a placeholder view, an EmptyView, the poster
 * RecyclerView, a SmartRefreshLayout and the poster TextView. bind stops at the first id it cannot
 * find and throws an exception naming it. Otherwise it builds the binding, whose fields expose the
 * list, the refresh layout and the text view.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.state.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityPosterListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with the posterRecyclerView id, not an id named recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Filled from the view with the posterTextView id.
   */
  @NonNull
  public final TextView textView;

  public GoodsActivityPosterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View placeholderView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityPosterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityPosterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.goods_activity_poster_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityPosterListBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If placeholderView and emptyView are present but
    // posterRecyclerView is absent, the break leaves id at ViewIds5.posterRecyclerView, and the
    // message names that resource.
    int id;
    missingId: {
      id = ViewIds5.placeholderView;
      // A plain View type is enough here, because bind only requires that some view carries this
      // id, whatever its class.
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = ViewIds5.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds5.posterRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds5.refreshLayout;
      // The generic lookup casts to SmartRefreshLayout on assignment, so a view of another class
      // under this id throws ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds5.posterTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new GoodsActivityPosterListBinding((ConstraintLayout) rootView,
          placeholderView, emptyView, recyclerView, refreshLayout, textView);
    }
    // Runs only after a break, turning the id left by the failed step into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
