/*
 * Wraps one inflated layout and gives typed access to its child views. Both inflate overloads end
 * in bind, and a caller holding an already inflated root can call bind directly. bind looks up
 * every required child by id before it builds the object, so a binding it returns has a non-null
 * view in each field. The first id that cannot be found stops the lookups and raises an exception
 * naming that id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.detail.ui.view.provider.GoodsProviderItemView;
import com.zendador.max.widget.filterbar.FilterBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityGoodsProviderSearchResultBinding implements ViewBinding {
  /**
   * Always the same view that bind received as rootView, cast to ConstraintLayout; getRoot hands
   * it back unchanged.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FilterBarView filterBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GoodsProviderItemView providerItemView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Receives views that bind has already found and checked against null, all from the tree under
   * rootLayout.
   */
  public GoodsActivityGoodsProviderSearchResultBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FilterBarView filterBar, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout photoLayout, @NonNull GoodsProviderItemView providerItemView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textView) {
    this.rootLayout = rootLayout;
    this.filterBar = filterBar;
    this.frameLayout = frameLayout;
    this.providerItemView = providerItemView;
    this.refreshLayout = refreshLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsActivityGoodsProviderSearchResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the layout params of the root element are not resolved against any
    // container and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityGoodsProviderSearchResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the inflater returns the layout's own root
    // rather than the parent, while a non-null parent still supplies layout params; when
    // attachToParent is true the root is added afterwards with addView.
    View root = inflater.inflate(ViewIds.goods_activity_goods_provider_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityGoodsProviderSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failed lookup: break skips the constructor
    // and falls through to the throw, with id still holding the id that failed. For example, if
    // filter_bar is found but frame_layout is not, id equals ViewIds5.frame_layout when the block
    // is left and the later lookups never run.
    missingId: {
      id = ViewIds5.filter_bar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the id; a view of a different type surfaces as a
      // ClassCastException at this assignment, not as the missing-view exception.
      FilterBarView filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = ViewIds5.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds5.photo_layout;
      ConstraintLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = ViewIds5.provider_item_view;
      GoodsProviderItemView providerItemView = ViewBindings.findChildViewById(rootView, id);
      if (providerItemView == null) {
        break missingId;
      }

      id = ViewIds5.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds5.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds5.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new GoodsActivityGoodsProviderSearchResultBinding((ConstraintLayout) rootView,
          filterBar, frameLayout, photoLayout, providerItemView, refreshLayout, imageView, textView
          );
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
