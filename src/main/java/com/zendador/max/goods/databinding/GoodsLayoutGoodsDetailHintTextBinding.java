/*
 * Binds two LineSpaceTextView children and a divider view for a hint section, inflated into a
 * caller-supplied parent that becomes the root. bind resolves the three ids in order and builds
 * the binding only when all are present.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.LineSpaceTextView;

import java.util.Objects;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsLayoutGoodsDetailHintTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LineSpaceTextView firstText;

  @NonNull
  public final LineSpaceTextView secondText;

  @NonNull
  public final View divider;

  public GoodsLayoutGoodsDetailHintTextBinding(@NonNull View rootView,
      @NonNull LineSpaceTextView firstText, @NonNull LineSpaceTextView secondText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailHintTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on null, because a parent is required both to attach the inflated views and to
    // act as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.goods_layout_goods_detail_hint_text, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailHintTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run first text, second text, divider; if several are absent, only the earliest in
      // that order is reported.
      id = ViewIds.hint_first_text;
      LineSpaceTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.hint_second_text;
      LineSpaceTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.hint_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailHintTextBinding(rootView, firstText, secondText,
          divider);
    }
    // id is the last value set before the break, so the message names exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
