/*
 * Gives typed access to the image guide layout, a FrameLayout root with a background view, a
 * YzImgView for the content and an image view for deletion. Both inflate overloads inflate it
 * without attaching, optionally add it to a parent, and pass the root to bind. bind looks up the
 * three children in order and returns a holder only when each is present. Otherwise it throws,
 * naming the first absent id.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

public final class IgImageGuideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Held as plain View, so bind accepts any view class at the imgBackground id.
   */
  @NonNull
  public final View imgBackground;

  @NonNull
  public final YzImgView imgContent;

  @NonNull
  public final AppCompatImageView imgDelete;

  public IgImageGuideViewBinding(@NonNull FrameLayout rootView, @NonNull View imgBackground,
      @NonNull YzImgView imgContent, @NonNull AppCompatImageView imgDelete) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgContent = imgContent;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IgImageGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgImageGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root rather than the parent, which
    // is what bind must cast.
    View root = inflater.inflate(LayoutIds3.ig_image_guide_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgImageGuideViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = ResourceIdsThree.imgBackground;
      View imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = ResourceIdsThree.imgContent;
      // Requires the imgContent id to hold a YzImgView; a view of another class there does not fit
      // this field's type.
      YzImgView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = ResourceIdsThree.imgDelete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException after all three
      // lookups succeed.
      return new IgImageGuideViewBinding((FrameLayout) rootView, imgBackground, imgContent,
          imgDelete);
    }
    // Reached only through a break; if imgContent and imgDelete are both absent, id was last set
    // to imgContent, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
