/*
 * Binds the goods classify remove layout to typed references for a check box, recycler view,
 * refresh layout and two text views. Either inflate overload inflates the layout detached, adds it
 * to the parent only on request and hands the root to bind. bind resolves six children by id,
 * starting with the check box, and constructs the binding only if all are found. Otherwise it
 * throws, naming the first missing id. getRoot then returns the bound ConstraintLayout root.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityGoodsClassifyRemoveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Check box resolved first from cb_classify_remove; like every field it is non-null once bind
   * returns.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView secondTextView;

  public GoodsActivityGoodsClassifyRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityGoodsClassifyRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached view; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityGoodsClassifyRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; with a
    // null parent, the root's layout_ attributes are not turned into layout params.
    View root = inflater.inflate(ViewIds.goods_activity_goods_classify_remove, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityGoodsClassifyRemoveBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Because the check box is checked first, a layout missing both it and the recycler view
    // reports cb_classify_remove; the message names only the first gap, not all of them.
    missingId: {
      id = ViewIds5.cb_classify_remove;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds5.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds5.rv_classify_remove;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds5.refresh_classify_remove;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds5.tv_classify_remove;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds5.tv_classify_remove_second;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; casting a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new GoodsActivityGoodsClassifyRemoveBinding((ConstraintLayout) rootView, checkBox,
          contentLayout, recyclerView, refreshLayout, textView, secondTextView);
    }
    // getResourceName yields the package:type/name form, so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
