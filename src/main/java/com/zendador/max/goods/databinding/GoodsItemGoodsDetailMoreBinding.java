/*
 * Wraps a layout whose root is itself an ItemGoodsCard and makes no child lookups. bind casts the
 * root and stores it as both rootView and firstCard, so the two fields always point to the same
 * view. inflateWithParent and inflate feed the inflated root into bind.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.widget.item.ItemGoodsCard;

import unnamed.ViewIds;

public final class GoodsItemGoodsDetailMoreBinding implements ViewBinding {
  @NonNull
  public final ItemGoodsCard rootView;

  @NonNull
  public final ItemGoodsCard firstCard;

  public GoodsItemGoodsDetailMoreBinding(@NonNull ItemGoodsCard rootView,
      @NonNull ItemGoodsCard firstCard) {
    this.rootView = rootView;
    this.firstCard = firstCard;
  }

  @Override
  @NonNull
  public ItemGoodsCard getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGoodsDetailMoreBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.goods_item_goods_detail_more, parent, false);
    // A true attachToParent needs a non-null parent. The root is added to parent before the cast
    // in bind, so it stays attached if that cast fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGoodsDetailMoreBinding bind(@NonNull View rootView) {
    // This explicit null test is the only check. A non-null view of another type passes it and
    // then fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ItemGoodsCard card = (ItemGoodsCard) rootView;

    return new GoodsItemGoodsDetailMoreBinding(card, card);
  }

  @NonNull
  public static GoodsItemGoodsDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
