/*
 * Binds the video page layout: a ConstraintLayout whose one required child is a
 * FragmentContainerView with id fragment. inflate creates the views and passes the root to bind.
 * bind checks for that container before it returns the binding, and getRoot gives callers the root
 * view.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutRes2;
import unnamed.ResourceIdsA;

public final class BaseFragmentVideoV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BaseFragmentVideoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragment) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent contributes only layout parameters. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(LayoutRes2.base_fragment_video_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentVideoV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only one id is checked, so any failure reports fragment.
    missingId: {
      id = ResourceIdsA.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new BaseFragmentVideoV2Binding((ConstraintLayout) rootView, fragment);
    }
    // The message names the full resource, for example <package>:id/fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
