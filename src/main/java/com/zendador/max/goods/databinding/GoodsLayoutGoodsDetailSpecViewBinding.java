/*
 * Gives typed access to the title, icon, value and price text views of a spec row layout that is
 * inflated straight into a given parent. inflate adds the layout's children to that parent and
 * then calls bind on the parent itself, so the binding's root is the parent and every lookup runs
 * over the parent's children. bind throws a NullPointerException that names the first required id
 * it cannot find.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;

import java.util.Objects;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * Every field is final and non-null once bind returns.
 */
public final class GoodsLayoutGoodsDetailSpecViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public GoodsLayoutGoodsDetailSpecViewBinding(@NonNull View rootView,
      @NonNull TextView titleText, @NonNull IconTextView iconText, @NonNull TextView valueText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailSpecViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no root of its own to return, so a parent is required; a null parent fails
    // here with the message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a parent attaches the children to it and returns the parent, which is why
    // bind is called on parent rather than on the call's result.
    inflater.inflate(ViewIds.layoutGoodsDetailSpecView, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailSpecViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order title, icon, value, price, so when several views are absent the
      // title id is the one reported.
      id = ViewIds5.specTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds5.iconText;
      // The generic lookup is cast to IconTextView on assignment; a view of another type under
      // this id throws ClassCastException rather than breaking out.
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = ViewIds5.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds5.specPriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailSpecViewBinding(rootView, titleText, iconText, valueText,
          priceText);
    }
    // Only the first missing id reaches the message, because the block is left at the first null
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
