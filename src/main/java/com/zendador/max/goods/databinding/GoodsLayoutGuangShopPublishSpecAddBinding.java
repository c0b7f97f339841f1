/*
 * Binds the spec add layout: a ConstraintLayout root with a RecyclerView and a
 * GuangShopPublishInputView. bind first casts the root, then looks up recycler_view and extra_view
 * in that order, and throws for the first one absent. The inflate overloads create the tree and
 * route it through bind. The root is passed to the constructor twice, once as rootView and once as
 * parentLayout, and only rootView is kept.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.publish.view.GuangShopPublishInputView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGuangShopPublishSpecAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GuangShopPublishInputView inputView;

  public GoodsLayoutGuangShopPublishSpecAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull RecyclerView recyclerView,
      @NonNull GuangShopPublishInputView inputView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishSpecAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishSpecAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.goods_layout_guang_shop_publish_spec_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishSpecAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another class fails with ClassCastException
      // before any child is checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = ViewIds5.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds5.extra_view;
      // In this layout extra_view must be a GuangShopPublishInputView. The spec item binding reads
      // the same id as an AppCompatTextView, because the type comes from the variable each binding
      // assigns to.
      GuangShopPublishInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      return new GoodsLayoutGuangShopPublishSpecAddBinding((ConstraintLayout) rootView,
          parentLayout, recyclerView, inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
