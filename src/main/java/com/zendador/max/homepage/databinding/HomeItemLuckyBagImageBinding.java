/*
 * Binds home_item_lucky_bag_image, a FrameLayout root with a single YzImgView child. inflate
 * passes the detached root to bind, which looks up itemImage. If that view is absent, bind throws
 * a NullPointerException naming it; otherwise it wraps both views.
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

public final class HomeItemLuckyBagImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final YzImgView image;

  public HomeItemLuckyBagImageBinding(@NonNull FrameLayout rootView, @NonNull YzImgView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLuckyBagImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container LayoutParams until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLuckyBagImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root instead of the parent.
    View root = inflater.inflate(LayoutIds4.home_item_lucky_bag_image, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLuckyBagImageBinding bind(@NonNull View rootView) {
    int id = ViewIds7.itemImage;
    // Searches only the root's children, so itemImage set on the root itself would not count.
    YzImgView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast comes last, so a missing image is reported before a root-type mismatch.
    return new HomeItemLuckyBagImageBinding((FrameLayout) rootView, image);
  }
}
