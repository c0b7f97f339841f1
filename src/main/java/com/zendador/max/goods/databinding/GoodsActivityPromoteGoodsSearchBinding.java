/*
 * Binds the goods_activity_promote_goods_search layout, whose root is itself a
 * FragmentContainerView, so the binding's root and its container are the same view. bind performs
 * no child lookups and fails only when the root is null or is not a FragmentContainerView.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import unnamed.ViewIds;

public final class GoodsActivityPromoteGoodsSearchBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public GoodsActivityPromoteGoodsSearchBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityPromoteGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityPromoteGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.goods_activity_promote_goods_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityPromoteGoodsSearchBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what makes a null root throw,
    // with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the inflated root is some other view class.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new GoodsActivityPromoteGoodsSearchBinding(fragmentContainer,
        fragmentContainer);
  }
}
