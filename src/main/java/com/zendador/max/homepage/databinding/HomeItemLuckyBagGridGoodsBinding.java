/*
 * Binds home_item_lucky_bag_grid_goods, whose root is itself an ItemGoodsCard with no required
 * children. bind performs no id lookups. It only checks for null and casts the root, so rootView
 * and card refer to the same object.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.widget.item.ItemGoodsCard;

import unnamed.LayoutIds4;

public final class HomeItemLuckyBagGridGoodsBinding implements ViewBinding {
  @NonNull
  public final ItemGoodsCard rootView;

  @NonNull
  public final ItemGoodsCard card;

  public HomeItemLuckyBagGridGoodsBinding(@NonNull ItemGoodsCard rootView,
      @NonNull ItemGoodsCard card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public ItemGoodsCard getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLuckyBagGridGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLuckyBagGridGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the ItemGoodsCard root itself, not the parent.
    View root = inflater.inflate(LayoutIds4.home_item_lucky_bag_grid_goods, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLuckyBagGridGoodsBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is the only guard against a null root; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an ItemGoodsCard.
    ItemGoodsCard card = (ItemGoodsCard) rootView;

    return new HomeItemLuckyBagGridGoodsBinding((ItemGoodsCard) rootView, card);
  }
}
