/*
 * Binds the price layout, a LinearLayout root holding two GuangShopPublishInputView children. bind
 * looks up primary_input and then secondary_input, and exposes them as firstInput and secondInput
 * in that order. The inflate overloads create the tree and hand it to bind, which throws on the
 * first child it cannot find.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.publish.view.GuangShopPublishInputView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGuangShopPublishPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under primary_input.
   */
  @NonNull
  public final GuangShopPublishInputView firstInput;

  /**
   * Looked up under secondary_input.
   */
  @NonNull
  public final GuangShopPublishInputView secondInput;

  public GoodsLayoutGuangShopPublishPriceBinding(@NonNull LinearLayout rootView,
      @NonNull GuangShopPublishInputView firstInput,
      @NonNull GuangShopPublishInputView secondInput) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.goods_layout_guang_shop_publish_price, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds5.primary_input;
      // Found among rootView's children, never rootView itself.
      GuangShopPublishInputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds5.secondary_input;
      GuangShopPublishInputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even after
      // both lookups succeed.
      return new GoodsLayoutGuangShopPublishPriceBinding((LinearLayout) rootView, firstInput,
          secondInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
