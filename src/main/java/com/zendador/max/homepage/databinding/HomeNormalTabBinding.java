/*
 * Binds a home tab layout with a FrameLayout root. inflate builds it from the layout resource, and
 * bind checks that the icon image, the message view and the dot text are all present before it
 * creates the binding. The binding exposes the FrameLayout root through rootView and getRoot.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.bottomtab.internal.TabMsgView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeNormalTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public HomeNormalTabBinding(@NonNull FrameLayout rootView, @NonNull YzImgView icon,
      @NonNull TabMsgView msgView, @NonNull TextView dotTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNormalTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNormalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds4.home_normal_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNormalTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The icon is looked up first, so a layout missing both the icon and dot_tv reports the icon
      // id.
      id = ViewIds7.icon;
      YzImgView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds7.msg_view;
      TabMsgView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = ViewIds7.dot_tv;
      TextView dotTv = ViewBindings.findChildViewById(rootView, id);
      if (dotTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, after all three
      // lookups have passed.
      return new HomeNormalTabBinding((FrameLayout) rootView, icon, msgView, dotTv);
    }
    // The message joins the fixed prefix with the full resource name; for example, it ends in
    // dot_tv when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
