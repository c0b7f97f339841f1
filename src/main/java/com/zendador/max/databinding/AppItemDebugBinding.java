/*
 * View binding for the app_item_debug layout, a ConstraintLayout root that must contain a TextView
 * with id tvTitle. inflate inflates detached and optionally adds the root to the parent; bind
 * checks for the title view and then wraps the root.
 */
package com.zendador.max.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.R;

public final class AppItemDebugBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AppItemDebugBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemDebugBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemDebugBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false here so that the inflated item root is what gets bound. A true
    // attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.app_item_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemDebugBinding bind(@NonNull final View rootView) {
    TextView tvTitle= (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    // A missing tvTitle aborts binding with an exception carrying the id's resource name.
    if (tvTitle == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.tvTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AppItemDebugBinding((ConstraintLayout) rootView, tvTitle);
  }
}
