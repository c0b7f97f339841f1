/*
 * Binds the goodsTagItem layout, one tag entry made of an image and a text. bind checks that both
 * children exist under a ConstraintLayout root and keeps only the root, reached through getRoot;
 * inflate builds the tree and passes its root to bind.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * 商品标签条目
 */
public final class GoodsTagItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public GoodsTagItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull AppCompatTextView text) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only sets layout params; attaching with a null parent fails
    // at addView.
    View root = inflater.inflate(LayoutIds.goodsTagItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsTagItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Looks up tagImage, then tagText; if both are absent, the message names tagImage.
    missingId: {
      id = ViewIds.tagImage;
      // Typed as the framework ImageView, so any ImageView subclass under this id is accepted.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.tagText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new GoodsTagItemBinding((ConstraintLayout) rootView, image, text);
    }
    // id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
