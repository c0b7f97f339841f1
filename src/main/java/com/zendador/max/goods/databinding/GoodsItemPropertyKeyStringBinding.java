/*
 * Inflates or binds the goods_item_property_key_string layout, which must hold two
 * AppCompatTextView children with IDs tv_property_key and tv_property_unit. inflate builds the
 * view and passes it to bind. bind checks tv_property_key first and tv_property_unit second, and
 * the first one not found ends the check with a NullPointerException naming its ID.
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

public final class GoodsItemPropertyKeyStringBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  // The child views only have to exist; just the root is kept.
  public GoodsItemPropertyKeyStringBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPropertyKey, @NonNull AppCompatTextView tvPropertyUnit) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemPropertyKeyStringBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPropertyKeyStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.goods_item_property_key_string, parent, false);
    if (attachToParent) {
      // Runs before bind, so when attachToParent is true the view is already attached even if bind
      // then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPropertyKeyStringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds5.tv_property_key;
      AppCompatTextView tvPropertyKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyKey == null) {
        break missingId;
      }

      id = ViewIds5.tv_property_unit;
      AppCompatTextView tvPropertyUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyUnit == null) {
        break missingId;
      }

      return new GoodsItemPropertyKeyStringBinding((ConstraintLayout) rootView, tvPropertyKey,
          tvPropertyUnit);
    }
    // Reached only by a break; getResourceName maps the numeric ID back to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
