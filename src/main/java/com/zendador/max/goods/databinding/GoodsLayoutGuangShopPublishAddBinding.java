/*
 * Binds a small add-prompt layout: a ConstraintLayout root with two text views. inflate creates it
 * from the publish add layout id, attaches it on request, and passes it to bind. bind resolves the
 * first and then the second text view and wraps them with the root. A missing child stops the
 * lookup and is reported by resource name in a NullPointerException.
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

public final class GoodsLayoutGuangShopPublishAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addFirstTextView;

  @NonNull
  public final AppCompatTextView addSecondTextView;

  public GoodsLayoutGuangShopPublishAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addFirstTextView, @NonNull AppCompatTextView addSecondTextView) {
    this.rootView = rootView;
    this.addFirstTextView = addFirstTextView;
    this.addSecondTextView = addSecondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the root is not added during inflation; the addView below adds it
    // only if asked.
    View root = inflater.inflate(ViewIds.publishAddLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGuangShopPublishAddBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = ViewIds5.addFirstTextView;
      // The first text view is checked first, so when both are missing its id is the one reported.
      AppCompatTextView addFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (addFirstTextView == null) {
        break missingId;
      }

      id = ViewIds5.addSecondTextView;
      AppCompatTextView addSecondTextView = ViewBindings.findChildViewById(rootView, id);
      if (addSecondTextView == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new GoodsLayoutGuangShopPublishAddBinding((ConstraintLayout) rootView, addFirstTextView,
          addSecondTextView);
    }
    // id is the id of whichever lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
