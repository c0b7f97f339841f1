/*
 * Inflates a square picture list item and binds it to a holder exposing its ConstraintLayout root.
 * It first confirms that the item contains the YzImgView with id ivPicture; without that view,
 * bind throws a NullPointerException naming the id.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

public final class ShSquarePictureItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ivPicture is required, so an instance only exists once the image view was found, though only
   * the root is stored.
   */
  public ShSquarePictureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull YzImgView ivPicture) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShSquarePictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShSquarePictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root, not the parent, reaches bind. The parent then
    // receives the root through addView when requested.
    View root = inflater.inflate(LayoutIds2.shSquarePictureItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShSquarePictureItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds4.ivPicture;
      YzImgView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a root that is not a ConstraintLayout but does
      // contain the image fails with ClassCastException.
      return new ShSquarePictureItemBinding((ConstraintLayout) rootView, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
