/*
 * Binds the inflated video item layout for promotional material: a check box, cover and main image
 * views, an image frame, an overlay image and a text view under a FrameLayout root. The inflate
 * overloads create the tree from one layout resource and delegate to bind. bind resolves six
 * children in a fixed order and stops at the first one that is missing. The fields expose five of
 * the views for the caller to fill in, and the root stays reachable through getRoot.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemPromoteMaterialCheckVideoBinding implements ViewBinding {
  /**
   * Same object as the bind argument; getRoot returns it.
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
   * Text view found under ViewIds5.materialVideoText; its field name differs from that id name.
   */
  @NonNull
  public final AppCompatTextView textView;

  /**
   * From bind, rootView and root are the same FrameLayout, and overlayImage is the view found
   * under ViewIds5.overlayImage.
   */
  public GoodsItemPromoteMaterialCheckVideoBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkBox, @NonNull YzImgView coverImage, @NonNull FrameLayout imageFrame,
      @NonNull YzImgView imageView, @NonNull AppCompatImageView overlayImage,
      @NonNull FrameLayout root, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.coverImage = coverImage;
    this.imageFrame = imageFrame;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemPromoteMaterialCheckVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPromoteMaterialCheckVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself rather than parent, which bind
    // requires.
    View root = inflater.inflate(ViewIds.layoutPromoteMaterialCheckVideo, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPromoteMaterialCheckVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Lookups run in the order of the fields; the first missing view decides which id appears in
    // the exception message.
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

      // The overlay image must exist for bind to succeed, just as the other children must.
      id = ViewIds5.overlayImage;
      AppCompatImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      // This cast comes before the text lookup, so a non-FrameLayout root throws
      // ClassCastException even when materialVideoText is also absent.
      FrameLayout root = (FrameLayout) rootView;

      id = ViewIds5.materialVideoText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new GoodsItemPromoteMaterialCheckVideoBinding((FrameLayout) rootView, checkBox,
          coverImage, imageFrame, imageView, overlayImage, root, textView);
    }
    // Reached only through a break, and id then holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
