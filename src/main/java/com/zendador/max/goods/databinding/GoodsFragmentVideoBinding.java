/*
 * Wraps the ConstraintLayout root of the ViewIds.goods_fragment_video layout. Both inflate
 * overloads end in bind, which only checks for null and casts, because this layout exposes no
 * child views.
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

public final class GoodsFragmentVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public GoodsFragmentVideoBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attachment is left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(ViewIds.goods_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GoodsFragmentVideoBinding((ConstraintLayout) rootView);
  }
}
