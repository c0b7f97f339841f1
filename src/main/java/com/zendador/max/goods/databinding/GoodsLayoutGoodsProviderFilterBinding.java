/*
 * Binds a layout whose root view is itself a GoodsProviderFilterTab. Both inflate overloads
 * inflate that layout detached, optionally add it to a parent, and pass the new root to bind. bind
 * looks up no children: it checks the root for null and casts it, and both fields end up referring
 * to that same tab view.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.goods.detail.widget.GoodsProviderFilterTab;

import java.util.Objects;

import unnamed.ViewIds;

public final class GoodsLayoutGoodsProviderFilterBinding implements ViewBinding {
  @NonNull
  public final GoodsProviderFilterTab rootView;

  @NonNull
  public final GoodsProviderFilterTab secondTab;

  /**
   * Stores both references as given, with no checks of its own.
   */
  public GoodsLayoutGoodsProviderFilterBinding(@NonNull GoodsProviderFilterTab rootView,
      @NonNull GoodsProviderFilterTab secondTab) {
    this.rootView = rootView;
    this.secondTab = secondTab;
  }

  @Override
  @NonNull
  public GoodsProviderFilterTab getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsProviderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGoodsProviderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never requested from the inflater, so the call returns the layout's own root,
    // which bind needs.
    View root = inflater.inflate(ViewIds.layoutGoodsProviderFilter, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGoodsProviderFilterBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" before any cast.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the root is any other type.
    GoodsProviderFilterTab secondTab = (GoodsProviderFilterTab) rootView;

    return new GoodsLayoutGoodsProviderFilterBinding((GoodsProviderFilterTab) rootView, secondTab);
  }
}
