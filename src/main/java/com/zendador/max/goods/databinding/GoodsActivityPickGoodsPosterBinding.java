/*
 * Binds the goods_activity_pick_goods_poster layout, whose FrameLayout root is the only view the
 * binding needs. inflate creates the tree, and bind wraps the root without searching for children,
 * so bind never fails on a missing child id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import unnamed.ViewIds;

public final class GoodsActivityPickGoodsPosterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public GoodsActivityPickGoodsPosterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityPickGoodsPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityPickGoodsPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.goods_activity_pick_goods_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityPickGoodsPosterBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the cast is
    // reached.
    Objects.requireNonNull(rootView, "rootView");

    FrameLayout rootLayout = (FrameLayout) rootView;

    // The same FrameLayout fills both constructor arguments, because the layout root is itself the
    // rootLayout view.
    return new GoodsActivityPickGoodsPosterBinding(rootLayout, rootLayout);
  }
}
