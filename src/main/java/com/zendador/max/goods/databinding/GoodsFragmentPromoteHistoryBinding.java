/*
 * Holds the typed views of the promote-history layout: a header, a RecyclerView, a footer, a
 * SmartRefreshLayout and a message TextView under a ConstraintLayout root. inflate builds the tree
 * from the layout resource and passes the root to bind. bind requires all five children, which it
 * looks up in a fixed order, before it creates the holder. Callers use recyclerView, refreshLayout
 * and messageText from the result and add getRoot to the screen.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsFragmentPromoteHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView messageText;

  /**
   * The arguments arrive in the same order bind finds them: header, list, footer, refresh layout,
   * message.
   */
  public GoodsFragmentPromoteHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerView, @NonNull RecyclerView recyclerView, @NonNull View footerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentPromoteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the one-argument form: no parent, not attached, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentPromoteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the container
    // without adding it. The attachment, when wanted, happens on the next lines.
    View root = inflater.inflate(ViewIds.goods_fragment_promote_history, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentPromoteHistoryBinding bind(@NonNull View rootView) {
    // id holds the resource id of the child being looked up, for the error below.
    int id;
    // The lookups run top to bottom, and a null result breaks to the error code with id still set.
    // For example, if header_view and recycler_view exist but footer_view does not, the exception
    // names footer_view and refresh_layout and message_text are never queried.
    missingId: {
      id = ViewIds5.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so these ids must belong to descendants, not to
      // the root itself.
      id = ViewIds5.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds5.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = ViewIds5.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds5.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new GoodsFragmentPromoteHistoryBinding((ConstraintLayout) rootView, headerView,
          recyclerView, footerView, refreshLayout, messageText);
    }
    // The id is converted to its resource name so the exception says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
