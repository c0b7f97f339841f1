/*
 * Wraps the goods_item_goods_own_promote_link layout in a holder with typed references to its root
 * and three required children. Both inflate overloads inflate the layout detached, attach it by
 * hand when asked, and pass the root to bind. bind finds promote_content_layout, item_view and
 * label_text in that order and throws a NullPointerException naming the first one that is absent.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.manager.widget.GoodsCheckOwnItemView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsItemGoodsOwnPromoteLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id promote_content_layout, so the field name and the id differ.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found by id item_view; it must be a GoodsCheckOwnItemView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final GoodsCheckOwnItemView itemView;

  @NonNull
  public final TextView labelText;

  public GoodsItemGoodsOwnPromoteLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull GoodsCheckOwnItemView itemView,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.itemView = itemView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGoodsOwnPromoteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.goods_item_goods_own_promote_link, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGoodsOwnPromoteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGoodsOwnPromoteLinkBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the latest lookup, so a break leaves it on the missing view; for example,
    // if item_view is absent the message names item_view, and label_text is never looked up.
    missingId: {
      id = ViewIds.promote_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.item_view;
      GoodsCheckOwnItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = ViewIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new GoodsItemGoodsOwnPromoteLinkBinding((ConstraintLayout) rootView, contentLayout,
          itemView, labelText);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
