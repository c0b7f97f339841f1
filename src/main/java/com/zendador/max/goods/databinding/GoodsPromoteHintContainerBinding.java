/*
 * Binds the goodsPromoteHintContainer layout, exposing the root, the same root again as
 * contentLayout, one AppCompatImageView and one YzImgView. bind takes the root itself as the
 * container instead of searching for it. It then requires four children (hintImage, yzImage,
 * imageLt, imageRb) and throws naming the first missing one. Both inflate overloads end in bind.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsPromoteHintContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root, because bind passes the cast root view for this argument.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the image found under ViewIds.hintImage.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * Holds the YzImgView found under ViewIds.yzImage.
   */
  @NonNull
  public final YzImgView hintImage;

  public GoodsPromoteHintContainerBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contenetLayout, @NonNull AppCompatImageView image,
      @NonNull YzImgView yzImage, @NonNull YzImgView lt, @NonNull YzImgView rb) {
    this.root = root;
    this.contentLayout = contenetLayout;
    this.closeImage = image;
    this.hintImage = yzImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsPromoteHintContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsPromoteHintContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.goodsPromoteHintContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPromoteHintContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root doubles as the content container, so no lookup or null check applies, and a root
      // that is not a ConstraintLayout throws ClassCastException here, before any child is
      // checked.
      ConstraintLayout contenetLayout = (ConstraintLayout) rootView;

      // If this first lookup fails, id is still ViewIds.hintImage, which is what the error message
      // names.
      id = ViewIds.hintImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.yzImage;
      YzImgView yzImage = ViewBindings.findChildViewById(rootView, id);
      if (yzImage == null) {
        break missingId;
      }

      id = ViewIds.imageLt;
      YzImgView lt = ViewBindings.findChildViewById(rootView, id);
      if (lt == null) {
        break missingId;
      }

      id = ViewIds.imageRb;
      YzImgView rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      return new GoodsPromoteHintContainerBinding((ConstraintLayout) rootView, contenetLayout, image, yzImage,
          lt, rb);
    }
    // Reached only through a break from one of the four lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
