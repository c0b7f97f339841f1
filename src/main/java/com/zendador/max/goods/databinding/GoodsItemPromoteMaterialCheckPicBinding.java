/*
 * Wraps the inflated picture item layout for promotional material, so callers reach its check box,
 * two image views and image frame through typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree from one layout resource and pass its root to bind. bind looks up
 * each required child by id in a fixed order, then either builds the binding or throws. Each
 * instance holds only final view references, so it stays tied to one inflated tree.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemPromoteMaterialCheckPicBinding implements ViewBinding {
  /**
   * Top view of the layout: the object given to bind and returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final YzImgView coverImage;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final YzImgView imageView;

  /**
   * When called from bind, the trailing root argument is the same object as rootView.
   */
  public GoodsItemPromoteMaterialCheckPicBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkBox, @NonNull YzImgView coverImage, @NonNull FrameLayout imageFrame,
      @NonNull YzImgView imageView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.coverImage = coverImage;
    this.imageFrame = imageFrame;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree stays detached and gets no parent-derived layout
   * params.
   */
  @NonNull
  public static GoodsItemPromoteMaterialCheckPicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPromoteMaterialCheckPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root; parent only supplies layout params.
    View root = inflater.inflate(ViewIds.layoutPromoteMaterialCheckPic, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPromoteMaterialCheckPicBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Example: if checkBox is found but coverImage is not, id still holds ViewIds5.coverImage at
    // the break, so the message names that view.
    missingId: {
      id = ViewIds5.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds5.coverImage;
      YzImgView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds5.imageFrame;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = ViewIds5.imageView;
      YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new GoodsItemPromoteMaterialCheckPicBinding((FrameLayout) rootView, checkBox,
          coverImage, imageFrame, imageView, (FrameLayout) rootView);
    }
    // Turns the numeric id into its resource name, so the error text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
