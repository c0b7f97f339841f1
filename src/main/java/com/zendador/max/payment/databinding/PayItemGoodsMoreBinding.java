/*
 * Wraps the SecondaryResIds.pay_item_goods_more layout, whose root is itself an ItemGoodsCard.
 * bind performs no child lookups: it only casts the root, and inflate feeds it the freshly
 * inflated view.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.widget.item.ItemGoodsCard;

import unnamed.SecondaryResIds;

public final class PayItemGoodsMoreBinding implements ViewBinding {
  @NonNull
  public final ItemGoodsCard rootView;

  @NonNull
  public final ItemGoodsCard secondaryCard;

  public PayItemGoodsMoreBinding(@NonNull ItemGoodsCard rootView, @NonNull ItemGoodsCard secondaryCard) {
    this.rootView = rootView;
    this.secondaryCard = secondaryCard;
  }

  @Override
  @NonNull
  public ItemGoodsCard getRoot() {
    return rootView;
  }

  @NonNull
  public static PayItemGoodsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayItemGoodsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, even though
    // attaching is deferred to addView.
    View root = inflater.inflate(SecondaryResIds.pay_item_goods_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayItemGoodsMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view bound. rootView and secondaryCard both hold this same
    // ItemGoodsCard, and a root of any other type fails here with ClassCastException.
    ItemGoodsCard root = (ItemGoodsCard) rootView;

    return new PayItemGoodsMoreBinding((ItemGoodsCard) rootView, root);
  }
}
