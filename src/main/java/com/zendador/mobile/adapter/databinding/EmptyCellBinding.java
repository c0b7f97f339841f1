/*
 * Binds the empty cell layout, whose root must be a LinearLayout and must contain the view with id
 * EMPTY_VIEW. inflate loads the layout with the inflater told not to attach, adds the root to the
 * parent by hand when asked, and passes the root to bind. bind throws a NullPointerException
 * naming the id when that view is missing.
 */
package com.zendador.mobile.adapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.AdapterLayoutIds;
import unnamed.AdapterViewIds;

public final class EmptyCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public EmptyCellBinding(@NonNull LinearLayout rootView, @NonNull View emptyView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(AdapterLayoutIds.EMPTY_CELL, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCellBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // With a single required view, the block either returns a binding or falls through to the
    // exception. The cast throws ClassCastException when the root is not a LinearLayout.
    missingId: {
      id = AdapterViewIds.EMPTY_VIEW;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      return new EmptyCellBinding((LinearLayout) rootView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
