/*
 * View binding for the msg_activity_conversation layout, whose root is a FrameLayout and which
 * exposes only that root. inflate creates the view tree, optionally adds it to the parent, and
 * hands it to bind, which wraps it.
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

public final class MsgActivityConversationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public MsgActivityConversationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent. The root is
    // then added by hand when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(LayoutRes3.msg_activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgActivityConversationBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException whose message is
    // "rootView", even though the parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root itself serves as the container. A root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    return new MsgActivityConversationBinding((FrameLayout) rootView, container);
  }
}
