/*
 * Binds the home_item_store_item layout, whose root is a ConstraintLayout. inflate builds the view
 * tree and defers to bind, which checks that iv_background, iv_picture and tv_store_title exist
 * under the root. It throws a NullPointerException naming the first absent one. The binding
 * exposes only rootView as a field.
 */
package com.zendador.max.homepage.databinding;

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

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeItemStoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HomeItemStoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull YzImgView ivBackground, @NonNull YzImgView ivPicture,
      @NonNull ConstraintLayout llBackground, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutIds4.home_item_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemStoreItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds7.iv_background;
      YzImgView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ViewIds7.iv_picture;
      YzImgView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // llBackground is not looked up by id: it is the root itself cast to ConstraintLayout, so no
      // missing-id check applies to it.
      ConstraintLayout llBackground = (ConstraintLayout) rootView;

      // tv_store_title is checked last. If both image views exist but it is absent, id holds its
      // value at the break and the message names it.
      id = ViewIds7.tv_store_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeItemStoreItemBinding((ConstraintLayout) rootView, ivBackground, ivPicture,
          llBackground, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
