/*
 * Binds the goods_activity_poster_edit layout, a single FrameLayout root with no required
 * children, so bind only checks the root for null and casts it. Both inflate overloads end in
 * bind.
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

public final class GoodsActivityPosterEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public GoodsActivityPosterEditBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityPosterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityPosterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.goods_activity_poster_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityPosterEditBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root that is not a FrameLayout fails at
    // the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    FrameLayout rootLayout = (FrameLayout) rootView;

    // The root doubles as rootLayout, so both constructor arguments are the same object.
    return new GoodsActivityPosterEditBinding(rootLayout, rootLayout);
  }
}
