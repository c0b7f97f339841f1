/*
 * Binds the goods_activity_guang_shop_publish layout. inflate creates the tree and hands its root
 * to bind. bind requires a FragmentContainerView with the ViewIds5.fragmentContainer id below the
 * root before it wraps the root ConstraintLayout. A layout without that container makes bind throw
 * instead of returning a binding.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityGuangShopPublishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public GoodsActivityGuangShopPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityGuangShopPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityGuangShopPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself; a non-null parent only sizes the LayoutParams,
    // and addView below attaches the view when attachToParent is true.
    View root = inflater.inflate(ViewIds.goods_activity_guang_shop_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityGuangShopPublishBinding bind(@NonNull View rootView) {
    int id = ViewIds5.fragmentContainer;
    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    // The message joins a fixed prefix with the resource name of the missing id, resolved through
    // the root's Resources.
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new GoodsActivityGuangShopPublishBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
