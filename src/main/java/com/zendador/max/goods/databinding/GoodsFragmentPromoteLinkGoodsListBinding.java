/*
 * Maps the promote link-goods list layout to typed fields: a search bar made of a container, an
 * input and an icon, plus a RecyclerView, a SmartRefreshLayout and a count TextView. inflate
 * builds the view tree and hands the root to bind. bind checks each of the six required children
 * in order, then passes them to the constructor. Callers read the search and list views from the
 * holder. getRoot returns the ConstraintLayout to show.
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

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsFragmentPromoteLinkGoodsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView countText;

  /**
   * The order of the seven views matches the order bind collects them, with rootView first and
   * countText last.
   */
  public GoodsFragmentPromoteLinkGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchLayout, @NonNull AppCompatEditText searchInput,
      @NonNull AppCompatImageView searchIcon, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView countText) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentPromoteLinkGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller then decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentPromoteLinkGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the return value is always the layout root. When
    // parent is non-null it is still used to derive layout params.
    View root = inflater.inflate(ViewIds.goods_fragment_promote_link_goods_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentPromoteLinkGoodsListBinding bind(@NonNull View rootView) {
    // id holds the resource id of the child being looked up, for the error below.
    int id;
    // A missing child ends the block through break, and the code after it reports whatever id was
    // set last. With six lookups, failing at search_icon means the error names search_icon and the
    // three list-related lookups are skipped.
    missingId: {
      // search_layout is looked up before its inner search_input and search_icon. Reordering these
      // steps changes which id is reported when several are absent.
      id = ViewIds5.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = ViewIds5.search_input;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds5.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The recycler_view and refresh_layout ids are looked up here as separate children of the
      // same root.
      id = ViewIds5.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds5.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds5.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // All six children were found. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new GoodsFragmentPromoteLinkGoodsListBinding((ConstraintLayout) rootView, searchLayout,
          searchInput, searchIcon, recyclerView, refreshLayout, countText);
    }
    // The numeric id becomes its resource name for the message. It is thrown as a
    // NullPointerException, so callers see a null-style failure rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
