/*
 * Binds a lucky bag list row: a LinearLayout root that must contain one LuckyBagOrderItemView.
 * bind returns a binding holding the root when that view is found, and otherwise throws a
 * NullPointerException naming its id.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.business.order.widget.luckybag.LuckyBagOrderItemView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoLuckyBagListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BoLuckyBagListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LuckyBagOrderItemView itemView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoLuckyBagListItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params at inflation time, and the root is attached to it only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds8.lucky_bag_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoLuckyBagListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static BoLuckyBagListItemBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the exception can name the item view if it is absent.
    int id;
    missingId: {
      id = ResIds.item_view;
      LuckyBagOrderItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BoLuckyBagListItemBinding((LinearLayout) rootView, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
