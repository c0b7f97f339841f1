/*
 * Wraps a skeleton layout with a ConstraintLayout root and gives typed references to its views.
 * Both inflate overloads inflate the layout on its own and hand the new root to bind. bind looks
 * up each required child by id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. Because every lookup must succeed before construction, a returned binding
 * always comes from a layout that held all of those views.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * All fields are final and are set once in the constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
public final class GoodsLayoutGoodsDetailSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final YzImgView productImage;

  public GoodsLayoutGoodsDetailSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull YzImgView productImage,
      @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
      @NonNull TextView titleText, @NonNull View dividerView, @NonNull TextView subtitleText,
      @NonNull View placeholder1, @NonNull View placeholder2, @NonNull View placeholder3,
      @NonNull View placeholder4, @NonNull View placeholder5, @NonNull View placeholder6,
      @NonNull View placeholder7, @NonNull View placeholder8, @NonNull View placeholder9) {
    this.rootView = rootView;
    this.image = image;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated layout's own root, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the call returns the layout's own
    // root rather than the parent; attaching is then done by hand, which keeps root pointing at
    // the view that bind needs.
    View root = inflater.inflate(ViewIds.layoutGoodsDetailSkeleton, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailSkeletonBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup now running; when the block is left by break it still names the
    // view that was not found, and the error path below uses it.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it; the block
    // ends in a return, so control reaches that code only through a break.
    missingId: {
      id = ViewIds5.image;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when the id is absent or rootView is not a ViewGroup.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds5.productImage;
      YzImgView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The root serves as the body layout; this cast throws ClassCastException when the root is
      // not a ConstraintLayout, before any of the later lookups run.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      id = ViewIds5.firstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds5.secondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds5.thirdLayout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ViewIds5.skeletonTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds5.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds5.skeletonSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The nine placeholders are checked in numeric order, so if placeholder3 and placeholder7
      // are both absent, only placeholder3 is reported.
      id = ViewIds5.placeholder1;
      View placeholder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder1 == null) {
        break missingId;
      }

      id = ViewIds5.placeholder2;
      View placeholder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder2 == null) {
        break missingId;
      }

      id = ViewIds5.placeholder3;
      View placeholder3 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder3 == null) {
        break missingId;
      }

      id = ViewIds5.placeholder4;
      View placeholder4 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder4 == null) {
        break missingId;
      }

      id = ViewIds5.placeholder5;
      View placeholder5 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder5 == null) {
        break missingId;
      }

      id = ViewIds5.placeholder6;
      View placeholder6 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder6 == null) {
        break missingId;
      }

      id = ViewIds5.placeholder7;
      View placeholder7 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder7 == null) {
        break missingId;
      }

      id = ViewIds5.placeholder8;
      View placeholder8 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder8 == null) {
        break missingId;
      }

      id = ViewIds5.placeholder9;
      View placeholder9 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder9 == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned a view.
      return new GoodsLayoutGoodsDetailSkeletonBinding((ConstraintLayout) rootView, image,
          productImage, bodyLayout, firstLayout, secondLayout, thirdLayout, titleText, dividerView,
          subtitleText, placeholder1, placeholder2, placeholder3, placeholder4, placeholder5,
          placeholder6, placeholder7, placeholder8, placeholder9);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id does not resolve to a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
