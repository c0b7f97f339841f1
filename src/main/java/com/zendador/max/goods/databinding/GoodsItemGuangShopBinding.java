/*
 * Gives typed access to the three child views of the goods_item_guang_shop layout, so callers
 * avoid repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind checks each required child in turn, then either builds the binding or throws an exception
 * naming the first child it could not find. The root must be a ConstraintLayout, because bind
 * casts it to one.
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

import com.zendador.max.widget.button.RoundButton;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemGuangShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundButton actionButton;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatTextView priceView;

  public GoodsItemGuangShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton actionButton, @NonNull AppCompatTextView nameView,
      @NonNull AppCompatTextView priceView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.nameView = nameView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGuangShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGuangShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the new root its layout params. Passing false makes inflate return the
    // new root rather than parent; attaching, when requested, is done separately below.
    View root = inflater.inflate(ViewIds.goods_item_guang_shop, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGuangShopBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the most recent lookup, so a break from any check leaves the failing
    // view's id for the message below. The checks run actionButton, nameView, priceView, and the
    // first one missing is the one reported.
    missingId: {
      id = ViewIds5.actionButton;
      RoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds5.nameView;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = ViewIds5.priceView;
      AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      return new GoodsItemGuangShopBinding((ConstraintLayout) rootView, actionButton, nameView,
          priceView);
    }
    // getResourceName turns the numeric id into its resource name, so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
