/*
 * Wraps the goods_item_footer_see_more layout, a FrameLayout root with no child fields, so binding
 * only checks for null and casts the root.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.ViewIds;

public final class GoodsItemFooterSeeMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public GoodsItemFooterSeeMoreBinding(@NonNull FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsItemFooterSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemFooterSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout that bind needs for its cast.
    // The parent still supplies layout params.
    View root = inflater.inflate(ViewIds.goods_item_footer_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemFooterSeeMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new GoodsItemFooterSeeMoreBinding((FrameLayout) rootView);
  }
}
