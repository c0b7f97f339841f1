/*
 * Binds the goods_item_classify layout to typed fields: a ConstraintLayout root that holds an
 * image child and a text child. Both inflate overloads end in bind. bind looks the children up by
 * id in a fixed order and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemClassifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView textView;

  public GoodsItemClassifyBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsItemClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout attributes produce no layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself rather than
    // the parent, so bind always receives the root. Attaching is then done by hand.
    View root = inflater.inflate(ViewIds.goods_item_classify, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemClassifyBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the child with the current id is missing.
    missingId: {
      id = ViewIds5.classify_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds5.classify_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GoodsItemClassifyBinding((ConstraintLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
