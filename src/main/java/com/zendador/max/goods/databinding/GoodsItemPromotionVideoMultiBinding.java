/*
 * Binds the multi-item video promotion layout: a ConstraintLayout root with an overlay icon, an
 * image view and a video text view. The inflate overloads inflate one layout resource and delegate
 * to bind. bind finds the three children in order and throws naming the first one that is missing.
 * Callers get the image and text views, and the root through getRoot.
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

import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemPromotionVideoMultiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YzImgView imageView;

  /**
   * Found under ViewIds5.promotionVideoText.
   */
  @NonNull
  public final AppCompatTextView textView;

  /**
   * overlayIcon is required here, but only rootView, imageView and textView are stored.
   */
  public GoodsItemPromotionVideoMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView overlayIcon, @NonNull YzImgView imageView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemPromotionVideoMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPromotionVideoMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(ViewIds.layoutPromotionVideoMulti, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPromotionVideoMultiBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // The overlay icon is checked first, so if it and the image are both missing, the message
    // names ViewIds5.overlayIcon.
    missingId: {
      id = ViewIds5.overlayIcon;
      AppCompatImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = ViewIds5.promotionImage;
      YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds5.promotionVideoText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GoodsItemPromotionVideoMultiBinding((ConstraintLayout) rootView, overlayIcon,
          imageView, textView);
    }
    // id holds the last id assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
