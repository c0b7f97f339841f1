/*
 * Wraps a layout whose root is itself a single YzImgView, so bind looks nothing up and only checks
 * and casts the root before building the holder.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;

public final class GoodsClipboardItemPromoteHistoryMultiItemBinding implements ViewBinding {
  @NonNull
  public final YzImgView rootView;

  /**
   * bind passes the same root for both parameters.
   */
  public GoodsClipboardItemPromoteHistoryMultiItemBinding(@NonNull YzImgView rootView,
      @NonNull YzImgView imageView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public YzImgView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsClipboardItemPromoteHistoryMultiItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsClipboardItemPromoteHistoryMultiItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.goods_clipboard_item_promote_history_multi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsClipboardItemPromoteHistoryMultiItemBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException with message rootView before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here, so the layout's top element must
    // be a YzImgView.
    YzImgView imageView = (YzImgView) rootView;

    return new GoodsClipboardItemPromoteHistoryMultiItemBinding((YzImgView) rootView, imageView);
  }
}
