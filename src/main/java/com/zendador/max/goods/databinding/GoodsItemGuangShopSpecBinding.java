/*
 * Binds the spec row layout, exposing three text views (extra, name and value) as final fields.
 * inflate builds the tree and hands its root to bind. bind looks up the three views in a fixed
 * order and either returns a binding built around a ConstraintLayout root or throws naming the
 * first view it could not find.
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

public final class GoodsItemGuangShopSpecBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView specExtraView;

  @NonNull
  public final AppCompatTextView specNameView;

  @NonNull
  public final AppCompatTextView specValueView;

  public GoodsItemGuangShopSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView specExtraView, @NonNull AppCompatTextView specNameView,
      @NonNull AppCompatTextView specValueView) {
    this.rootView = rootView;
    this.specExtraView = specExtraView;
    this.specNameView = specNameView;
    this.specValueView = specValueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGuangShopSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGuangShopSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to parent below, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(ViewIds.goods_item_guang_shop_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGuangShopSpecBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to that lookup's id, so the
    // thrown message names exactly the first missing view. On success the method returns from
    // inside the block and never reaches the throw.
    missingId: {
      id = ViewIds5.specExtraView;
      AppCompatTextView specExtraView = ViewBindings.findChildViewById(rootView, id);
      if (specExtraView == null) {
        break missingId;
      }

      id = ViewIds5.specNameView;
      AppCompatTextView specNameView = ViewBindings.findChildViewById(rootView, id);
      if (specNameView == null) {
        break missingId;
      }

      id = ViewIds5.priceView;
      AppCompatTextView specValueView = ViewBindings.findChildViewById(rootView, id);
      if (specValueView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type fails with
      // ClassCastException instead of a missing-view error.
      return new GoodsItemGuangShopSpecBinding((ConstraintLayout) rootView, specExtraView,
          specNameView, specValueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
