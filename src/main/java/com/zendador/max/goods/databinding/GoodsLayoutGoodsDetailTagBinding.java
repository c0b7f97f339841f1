/*
 * Binds a small tag layout, an image view plus a text view under a ConstraintLayout root, to typed
 * fields. Both inflate overloads inflate the layout detached, optionally add it to a parent, and
 * then call bind on the new root. bind requires both children and throws a NullPointerException
 * naming whichever id it fails to find first.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGoodsDetailTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final YzImgView yzImage;

  public GoodsLayoutGoodsDetailTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull YzImgView yzImage, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
    this.yzImage = yzImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached instance with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the tag layout's own root, which bind
    // needs as its starting view.
    View root = inflater.inflate(ViewIds.layoutGoodsDetailTag, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the text, so it is the reported id when both are absent.
      id = ViewIds5.yzImage;
      YzImgView yzImage = ViewBindings.findChildViewById(rootView, id);
      if (yzImage == null) {
        break missingId;
      }

      id = ViewIds5.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after both child lookups have succeeded.
      return new GoodsLayoutGoodsDetailTagBinding((ConstraintLayout) rootView, yzImage, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
