/*
 * Inflates or binds the category input layout and keeps a typed reference to its one required
 * child, a GuangShopPublishInputView, beside the ConstraintLayout root. Both inflate overloads end
 * in bind. bind can also be called on a view tree inflated elsewhere, and it throws rather than
 * return a binding with a missing child.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.publish.view.GuangShopPublishInputView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGuangShopPublishCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GuangShopPublishInputView inputView;

  public GoodsLayoutGuangShopPublishCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuangShopPublishInputView inputView) {
    this.rootView = rootView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and attaching happens
    // below so the method still gets the inflated root rather than parent.
    View root = inflater.inflate(ViewIds.goods_layout_guang_shop_publish_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds5.category_input;
      // The search runs through rootView's children. The result type is inferred from the
      // variable, so a view of another class under this id fails with ClassCastException.
      GuangShopPublishInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      return new GoodsLayoutGuangShopPublishCategoryBinding((ConstraintLayout) rootView, inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
