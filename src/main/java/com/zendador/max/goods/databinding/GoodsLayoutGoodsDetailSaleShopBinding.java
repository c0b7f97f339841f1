/*
 * Binds a shop list section with a RecyclerView, an IconTextView and a second text view. inflate
 * attaches the layout to the supplied parent and binds the parent. bind requires all three
 * children, keeps the list and moreText, and throws naming the first missing id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;

import java.util.Objects;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGoodsDetailSaleShopBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView moreText;

  /**
   * The IconTextView argument is required by bind but not stored, so the binding gives no field
   * for it.
   */
  public GoodsLayoutGoodsDetailSaleShopBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView, @NonNull IconTextView textView,
      @NonNull AppCompatTextView moreText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailSaleShopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate with a non-null root attaches the children, so the returned view is not
    // used and parent is bound instead.
    inflater.inflate(ViewIds.goodsLayoutGoodsDetailSaleShop, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailSaleShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds5.saleShopRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked between the list and moreText; a missing icon text leaves id at saleShopIconText
      // when the exception is built.
      id = ViewIds5.saleShopIconText;
      IconTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds5.saleShopMoreText;
      AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailSaleShopBinding(rootView, recyclerView, textView, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
