/*
 * Binds a two-text property row: bind requires a name text view and a second text view under the
 * root, keeps only the name text, and throws naming the first id not found; inflate attaches the
 * layout to a parent and binds that parent.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGoodsDetailPropertyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * textView is only proven present by bind; it is not stored, so the binding exposes nameText
   * alone.
   */
  public GoodsLayoutGoodsDetailPropertyBinding(@NonNull View rootView,
      @NonNull AppCompatTextView nameText, @NonNull TextView textView) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(ViewIds.goodsLayoutGoodsDetailProperty, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailPropertyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds5.propertyNameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds5.propertyText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailPropertyBinding(rootView, nameText, textView);
    }
    // Reached only through a break, with id holding the lookup that returned null, e.g.
    // propertyText when the name text exists but the other view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
