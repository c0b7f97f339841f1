/*
 * Wraps the root of a layout with no looked-up children, giving typed access to its
 * ConstraintLayout root only. inflate builds the view from ViewIds.layoutGoodsDetailBottom,
 * attaches it only when asked, and hands it to bind, which checks for null and casts.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import unnamed.ViewIds;

public final class GoodsLayoutGoodsDetailBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public GoodsLayoutGoodsDetailBottomBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the view manually keeps the parent's layout params
    // while letting the caller choose whether to attach; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(ViewIds.layoutGoodsDetailBottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailBottomBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView; a root of another view
    // type fails instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GoodsLayoutGoodsDetailBottomBinding((ConstraintLayout) rootView);
  }
}
