/*
 * Binds the single-item video promotion layout: a ConstraintLayout root with an overlay icon, an
 * image view and a video text view, using the same child ids as the multi-item video binding but
 * its own layout resource. Inflation goes through bind, which checks the children in order and
 * throws naming the first missing one. The binding keeps the root, image view and text view.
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

public final class GoodsItemPromotionVideoSingleBinding implements ViewBinding {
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
   * overlayIcon must be supplied, but the stored fields are only rootView, imageView and textView.
   */
  public GoodsItemPromotionVideoSingleBinding(@NonNull ConstraintLayout rootView,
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
  public static GoodsItemPromotionVideoSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPromotionVideoSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root instead of parent; bind relies on getting that
    // root.
    View root = inflater.inflate(ViewIds.layoutPromotionVideoSingle, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPromotionVideoSingleBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Example: if the overlay and image are found but the text is not, id equals
    // ViewIds5.promotionVideoText when the break is taken.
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new GoodsItemPromotionVideoSingleBinding((ConstraintLayout) rootView, overlayIcon,
          imageView, textView);
    }
    // Looks up the resource name of the failing id so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
