/*
 * Binds the home_launcher_ad_view layout: a FrameLayout root with an image view (iv_image) and a
 * text view (tv_hint), exposed as ivAd and tvAdHint. inflate creates the tree and calls bind,
 * which looks up both ids in that order. It throws a NullPointerException naming the first one
 * absent.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeLauncherAdViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final YzImgView ivAd;

  @NonNull
  public final AppCompatTextView tvAdHint;

  public HomeLauncherAdViewBinding(@NonNull FrameLayout rootView, @NonNull YzImgView ivAd,
      @NonNull AppCompatTextView tvAdHint) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.tvAdHint = tvAdHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLauncherAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLauncherAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the view is added
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds4.home_launcher_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLauncherAdViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // iv_image is also the id HomeLauncherGuideViewBinding binds, there as ivGuide.
      id = ViewIds7.iv_image;
      YzImgView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // If iv_image exists but tv_hint does not, id holds tv_hint at the break and the message
      // names it.
      id = ViewIds7.tv_hint;
      AppCompatTextView tvAdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAdHint == null) {
        break missingId;
      }

      return new HomeLauncherAdViewBinding((FrameLayout) rootView, ivAd, tvAdHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
