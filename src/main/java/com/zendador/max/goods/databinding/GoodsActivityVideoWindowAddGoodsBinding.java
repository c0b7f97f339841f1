/*
 * Inflates or wraps the layout for adding goods to a video window and exposes its button, check
 * box, list and refresh layout as typed fields. inflate delegates to inflateInto, which delegates
 * to bind; bind checks five ids in order beneath the root, stops at the first absent one with a
 * NullPointerException naming it, and otherwise builds the binding around the root cast to
 * ConstraintLayout.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/** Generated view binding for `goods_activity_video_window_add_goods`. */
public final class GoodsActivityVideoWindowAddGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundButton actionButton;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public GoodsActivityVideoWindowAddGoodsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundButton actionButton, @NonNull AppCompatCheckBox checkBox,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static GoodsActivityVideoWindowAddGoodsBinding inflateInto(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; attachment happens below and only when
    // asked for, which then requires a non-null parent.
    View root = inflater.inflate(ViewIds.goods_activity_video_window_add_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityVideoWindowAddGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Order decides the error: with both checkBox and recyclerView absent, the break fires at
    // checkBox and only that id is reported.
    missingId: {
      id = ViewIds5.actionButton;
      RoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds5.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The content layout is required: if it is absent, binding fails here even when the other
      // four views exist.
      id = ViewIds5.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds5.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds5.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new GoodsActivityVideoWindowAddGoodsBinding((ConstraintLayout) rootView, actionButton, checkBox, contentLayout, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoodsActivityVideoWindowAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout.
    return rootLayout;
  }
}
