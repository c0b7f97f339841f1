/*
 * Binds the core web view layout: a ConstraintLayout whose only required child is a FrameLayout
 * with id fragment. inflate creates the views and passes the root to bind. bind verifies the child
 * exists before it returns the binding, and getRoot exposes the root.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutRes2;
import unnamed.ResourceIdsA;

public final class BaseCoreActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BaseCoreActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragment) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCoreActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCoreActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout parameters without attaching.
    // Attachment happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(LayoutRes2.base_core_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCoreActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only one view is checked, so any failure here names fragment.
    missingId: {
      id = ResourceIdsA.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new BaseCoreActivityWebviewBinding((ConstraintLayout) rootView, fragment);
    }
    // The exception message carries the full resource name, for example <package>:id/fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
