/*
 * Binds a small price item layout. inflate expands LayoutIds8.goodsPriceItemLayout and passes the
 * root to bind. bind finds two AppCompatTextView children, exposed as priceView and
 * originalPriceView, under a ConstraintLayout root. If either child is absent, bind throws, naming
 * the first missing ID.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoGoodsPriceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is filled from ResIds.goodsPriceId.
   */
  @NonNull
  public final AppCompatTextView priceView;

  /**
   * This field is filled from ResIds.originalPriceId.
   */
  @NonNull
  public final AppCompatTextView originalPriceView;

  public BoGoodsPriceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView priceView, @NonNull AppCompatTextView originalPriceView) {
    this.rootView = rootView;
    this.priceView = priceView;
    this.originalPriceView = originalPriceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoGoodsPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoGoodsPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only on request, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds8.goodsPriceItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoGoodsPriceItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block to report its ID.
    int id;
    missingId: {
      // This layout uses goodsPriceId, not the priceId the after-sale bindings look up. The local
      // name priceId here only labels the found view.
      id = ResIds.goodsPriceId;
      AppCompatTextView priceId = ViewBindings.findChildViewById(rootView, id);
      if (priceId == null) {
        break missingId;
      }

      id = ResIds.originalPriceId;
      AppCompatTextView originalPriceId = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceId == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, and a different root type throws
      // ClassCastException.
      return new BoGoodsPriceItemBinding((ConstraintLayout) rootView, priceId, originalPriceId);
    }
    // This is reached only by a break. getResourceName converts the failing id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
