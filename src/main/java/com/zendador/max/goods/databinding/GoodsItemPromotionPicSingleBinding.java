/*
 * Binds the single-item picture promotion layout: a ConstraintLayout root holding one image view
 * under ViewIds5.promotionImage, the same id the multi-item picture binding uses. Inflation goes
 * through bind, which throws with that id's name when the image is missing.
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

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemPromotionPicSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only child exposed; it is found under ViewIds5.promotionImage.
   */
  @NonNull
  public final YzImgView imageView;

  public GoodsItemPromotionPicSingleBinding(@NonNull ConstraintLayout rootView,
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
  public static GoodsItemPromotionPicSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPromotionPicSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root, not parent; parent only supplies layout params.
    View root = inflater.inflate(ViewIds.layoutPromotionPicSingle, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPromotionPicSingleBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // With only one child to check, a failure can only name ViewIds5.promotionImage.
    missingId: {
      id = ViewIds5.promotionImage;
      YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new GoodsItemPromotionPicSingleBinding((ConstraintLayout) rootView, imageView);
    }
    // Converts the id into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
