/*
 * Binds a layout whose views are added straight into a caller-supplied parent and exposes its
 * content container. inflate attaches the layout to the parent and binds against that parent. bind
 * requires both the content layout and a text view before it builds the binding, and throws naming
 * the first id it cannot find.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGoodsDetailActivityBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Resolved from ViewIds5.contentLayout inside the parent passed to inflate or bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  public GoodsLayoutGoodsDetailActivityBinding(@NonNull View rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout is attached to it and the lookups run
    // against it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(ViewIds.layoutGoodsDetailActivity, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      // Binding succeeds only when both contentLayout and the ViewIds5.activityText view are
      // found; if both are missing, contentLayout is the one reported.
      id = ViewIds5.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds5.activityText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailActivityBinding(rootView, contentLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
