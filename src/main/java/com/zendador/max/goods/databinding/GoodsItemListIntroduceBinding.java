/*
 * Binds the list introduce item: an icon and a LineSpaceTextView under a FrameLayout root. The
 * inflate overloads build the tree and hand the root to bind. bind requires both children, checked
 * icon first, and throws with the resource name of the first one missing.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.LineSpaceTextView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemListIntroduceBinding implements ViewBinding {
  /**
   * Unlike the other goods item bindings, this root is a FrameLayout, so getRoot returns that
   * type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LineSpaceTextView introduceText;

  public GoodsItemListIntroduceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull LineSpaceTextView introduceText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.introduceText = introduceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemListIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemListIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate yields the FrameLayout root itself; parent only supplies layout
    // params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(ViewIds.goods_item_list_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemListIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's id, so a break leaves the missing view's id for the exception;
    // the icon is checked before the text.
    missingId: {
      id = ViewIds5.introduceIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds5.introduceText;
      LineSpaceTextView introduceText = ViewBindings.findChildViewById(rootView, id);
      if (introduceText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new GoodsItemListIntroduceBinding((FrameLayout) rootView, iconView, introduceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
