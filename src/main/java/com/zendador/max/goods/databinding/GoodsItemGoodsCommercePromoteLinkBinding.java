/*
 * Binds a layout whose root ConstraintLayout holds a content layout, a GoodsCheckCommerceItemView
 * and two text views. inflateWithParent inflates the layout and may attach it, then bind looks up
 * the four descendants by id and builds the binding. If one is absent, bind throws a
 * NullPointerException naming the first missing view. inflate goes through the same path with no
 * parent.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.manager.widget.GoodsCheckCommerceItemView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemGoodsCommercePromoteLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GoodsCheckCommerceItemView itemView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments are matched by position; subtitleText and titleText have the same type, so swapping
   * them compiles and binds each field to the other view.
   */
  public GoodsItemGoodsCommercePromoteLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull GoodsCheckCommerceItemView itemView,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.itemView = itemView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGoodsCommercePromoteLinkBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.goods_item_goods_commerce_promote_link, parent, false);
    // Setting attachToParent to true with a null parent fails at addView. The view is attached
    // before bind, so it remains attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGoodsCommercePromoteLinkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = ViewIds5.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The view stored as itemView is found under the commerceItemView id, so searching the
      // layout by the field name will not find it.
      id = ViewIds5.commerceItemView;
      GoodsCheckCommerceItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = ViewIds5.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds5.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after all four lookups succeed.
      return new GoodsItemGoodsCommercePromoteLinkBinding((ConstraintLayout) rootView, contentLayout,
          itemView, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoodsItemGoodsCommercePromoteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
