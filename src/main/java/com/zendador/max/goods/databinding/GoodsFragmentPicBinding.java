/*
 * Wraps the goods_fragment_pic layout, a ConstraintLayout root with a single required YzImgView.
 * inflate creates the tree and passes it to bind, which returns a binding only when the image view
 * is found and otherwise throws an exception naming the missing id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsFragmentPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YzImgView imageView;

  public GoodsFragmentPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull YzImgView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(LayoutIds.goods_fragment_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With just one lookup, a failure always reports image_view.
      id = ViewIds.image_view;
      YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new GoodsFragmentPicBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
