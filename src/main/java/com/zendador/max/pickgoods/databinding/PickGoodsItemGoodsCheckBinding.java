/*
 * Binds a goods check list item layout holding a title, a commerce goods item view and an own
 * goods item view; bind requires all three under the root and wraps them, and the inflate methods
 * create the layout and pass it to bind.
 */
package com.zendador.max.pickgoods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.pickgoods.widget.PickGoodsCommerceItemView;
import com.zendador.max.pickgoods.widget.PickOwnItemView;

import unnamed.IdResourceIds;
import unnamed.LayoutIds;

public final class PickGoodsItemGoodsCheckBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final PickGoodsCommerceItemView goodsItemCommerce;

   @NonNull
   public final PickOwnItemView goodsItemOwn;

   @NonNull
   public final AppCompatTextView titleText;

   public PickGoodsItemGoodsCheckBinding(@NonNull ConstraintLayout rootView, @NonNull PickGoodsCommerceItemView goodsItemCommerce, @NonNull PickOwnItemView goodsItemOwn, @NonNull AppCompatTextView titleText) {
      this.rootView = rootView;
      this.goodsItemCommerce = goodsItemCommerce;
      this.goodsItemOwn = goodsItemOwn;
      this.titleText = titleText;
   }

   @NonNull
   public static PickGoodsItemGoodsCheckBinding bind(@NonNull View rootView) {
      // Lookups run goods_item_commerce, goods_item_own, title_text and stop at the first miss,
      // which id then names in the exception.
      int id = IdResourceIds.goods_item_commerce;
      // Only descendants of rootView are searched, not rootView itself.
      PickGoodsCommerceItemView goodsItemCommerce = ViewBindings.findChildViewById(rootView, id);
      if (goodsItemCommerce != null) {
         id = IdResourceIds.goods_item_own;
         PickOwnItemView goodsItemOwn = ViewBindings.findChildViewById(rootView, id);
         if (goodsItemOwn != null) {
            id = IdResourceIds.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
               // The cast requires the item layout's root to be a ConstraintLayout.
               return new PickGoodsItemGoodsCheckBinding((ConstraintLayout) rootView, goodsItemCommerce, goodsItemOwn, titleText);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static PickGoodsItemGoodsCheckBinding inflate(@NonNull LayoutInflater inflater) {
      // Passing no parent leaves the root without LayoutParams from its layout_ attributes;
      // inflateInternal with a parent gives them.
      return inflateInternal(inflater, null, false);
   }

   @NonNull
   public static PickGoodsItemGoodsCheckBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated detached and added afterwards, so parent supplies LayoutParams and bind gets the
      // item root, not parent.
      View view = inflater.inflate(LayoutIds.pick_goods_item_goods_check, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
