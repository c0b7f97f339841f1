/*
 * View binding for the msg_activity_setting layout, whose root is a single FrameLayout and which
 * exposes only that root. inflate inflates detached, optionally attaches the root, and then calls
 * bind.
 */
package com.zendador.max.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutRes3;

public final class MsgActivitySettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public MsgActivitySettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it by hand.
    View root = inflater.inflate(LayoutRes3.msg_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgActivitySettingBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root doubles as the container, so a non-FrameLayout root throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new MsgActivitySettingBinding((FrameLayout) rootView, container);
  }
}
