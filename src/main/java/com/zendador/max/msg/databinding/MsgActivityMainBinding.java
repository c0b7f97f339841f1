/*
 * View binding for the msg_activity_main layout, with a ConstraintLayout root. bind fails unless a
 * FrameLayout with id fragment_container is found under the root. inflate inflates without
 * attaching, optionally adds the root to the parent, then delegates to bind.
 */
package com.zendador.max.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.IdRes;
import unnamed.LayoutRes3;

public final class MsgActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public MsgActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only on request. Passing attachToParent as true
    // therefore needs a non-null parent.
    View root = inflater.inflate(LayoutRes3.msg_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgActivityMainBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block and reports the id of the missing view.
    int id;
    missingId: {
      id = IdRes.fragment_container;
      // findChildViewById is generic, so a view with this id that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view error.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws if the layout's root has another type.
      return new MsgActivityMainBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    // Turns the numeric id that failed into its resource name, so the error names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
