/*
 * View binding for the app_activity_debug layout: a ConstraintLayout root holding a RecyclerView
 * with id recyclerView. Both inflate variants funnel into bind, which looks the list up by id and
 * exposes it as a field.
 */
package com.zendador.max.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.R;

public final class AppActivityDebugBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public AppActivityDebugBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityDebugBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDebugBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent. The manual
    // addView then needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.app_activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityDebugBinding bind(@NonNull final View rootView) {
    RecyclerView recyclerView= (RecyclerView) ViewBindings.findChildViewById(rootView,
        R.id.recyclerView);
    // A layout without the recyclerView child fails fast, with an exception that names the missing
    // id by its full resource name.
    if (recyclerView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AppActivityDebugBinding((ConstraintLayout) rootView, recyclerView);
  }
}
