/*
 * Turns the grassList layout into a holder whose only field is the root view. inflate builds the
 * views detached, attaches them only on request, and passes the root to bind. bind checks eight
 * children by id in a fixed order and throws, naming the first absent one, so the layout must keep
 * all of them for inflate or bind to succeed.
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

import com.zendador.max.widget.state.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsFragmentGrassListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Requires the eight views bind found, in lookup order; only rootView is stored.
   */
  public GoodsFragmentGrassListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText editText,
      @NonNull AppCompatImageView imageView, @NonNull View listAddGoodsLayout,
      @NonNull EmptyView listEmptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentGrassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentGrassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachToParent true then needs a non-null parent
    // for addView.
    View root = inflater.inflate(ViewIds.grassList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentGrassListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ViewIds5.container lookup fills the main local, which is passed as contentLayout.
      id = ViewIds5.container;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = ViewIds5.grassEditText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds5.grassImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The ViewIds5.menu lookup fills listAddGoodsLayout and, as a plain View, accepts any widget
      // type; typed lookups throw ClassCastException on a mismatch.
      id = ViewIds5.menu;
      View listAddGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (listAddGoodsLayout == null) {
        break missingId;
      }

      id = ViewIds5.listEmptyView;
      EmptyView listEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyView == null) {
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

      // Example: if grassText is the only view absent, seven checks pass and the message names the
      // resource behind ViewIds5.grassText through getResourceName.
      id = ViewIds5.grassText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown before any holder exists.
      return new GoodsFragmentGrassListBinding((ConstraintLayout) rootView, main, editText,
          imageView, listAddGoodsLayout, listEmptyView, recyclerView, refreshLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
