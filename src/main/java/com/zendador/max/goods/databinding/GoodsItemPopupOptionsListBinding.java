/*
 * Inflates or binds the goods_item_popup_options_list layout and exposes its root
 * ConstraintLayout, a divider view and an option name text view. Both inflate overloads funnel
 * into bind, which looks up the divider and then the name, and throws with the resource name of
 * the first one it cannot find.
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

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemPopupOptionsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView optionName;

  public GoodsItemPopupOptionsListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView optionName) {
    this.rootView = rootView;
    this.divider = divider;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemPopupOptionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case, the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPopupOptionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(ViewIds.goods_item_popup_options_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPopupOptionsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Order only affects the error: if both children are absent the message names option_divider,
    // because the block breaks on the first miss.
    missingId: {
      id = ViewIds5.option_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds5.option_name;
      AppCompatTextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new GoodsItemPopupOptionsListBinding((ConstraintLayout) rootView, divider,
          optionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
