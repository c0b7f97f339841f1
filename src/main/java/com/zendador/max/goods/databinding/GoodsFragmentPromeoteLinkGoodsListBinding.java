/*
 * Wraps the goods_fragment_promeote_link_goods_list layout, a ConstraintLayout root holding a list
 * container, search field, search icon, refresh layout, recycler view and status text. inflate
 * creates the tree and delegates to bind. bind resolves the six children in a fixed order and
 * throws on the first missing one, naming its id. Only the root and five of the children are kept
 * in fields for callers.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsFragmentPromeoteLinkGoodsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final AppCompatEditText searchEdit;

  /**
   * Filled from the goods_recycler_view id, not from an id named recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView statusText;

  /**
   * searchIcon is required and passed in by bind but is not kept, so only five children are
   * reachable through this binding.
   */
  public GoodsFragmentPromeoteLinkGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listLayout, @NonNull AppCompatEditText searchEdit,
      @NonNull AppCompatImageView searchIcon, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.searchEdit = searchEdit;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentPromeoteLinkGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentPromeoteLinkGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-matched layout params without
    // attaching it; the manual addView below needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.goods_fragment_promeote_link_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentPromeoteLinkGoodsListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so a break leaves it on the missing view.
    // For instance, if list_layout, search_edit and search_icon resolve but goods_recycler_view
    // does not, the exception names goods_recycler_view and the refresh layout and status text are
    // never looked up.
    missingId: {
      id = ViewIds.list_layout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ViewIds.search_edit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = ViewIds.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ViewIds.goods_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException before
      // the binding is built.
      return new GoodsFragmentPromeoteLinkGoodsListBinding((ConstraintLayout) rootView, listLayout,
          searchEdit, searchIcon, recyclerView, refreshLayout, statusText);
    }
    // getResourceName expands the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
