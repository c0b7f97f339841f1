/*
 * Binds the home_launcher_guide_view layout: a FrameLayout root with one image view, iv_image,
 * exposed as ivGuide. inflate builds the tree and calls bind, which throws a NullPointerException
 * naming iv_image when it is not found under the root.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeLauncherGuideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Assigned only in the constructor. bind passes it the view found under iv_image, which is never
   * null there.
   */
  @NonNull
  public final YzImgView ivGuide;

  public HomeLauncherGuideViewBinding(@NonNull FrameLayout rootView,
      @NonNull YzImgView ivGuide) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLauncherGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLauncherGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. addView attaches afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds4.home_launcher_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLauncherGuideViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds7.iv_image;
      YzImgView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      return new HomeLauncherGuideViewBinding((FrameLayout) rootView, ivGuide);
    }
    // Reached only through the break, with id still set to iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
