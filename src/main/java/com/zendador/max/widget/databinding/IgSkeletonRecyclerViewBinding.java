/*
 * Inflates LayoutIds3.layoutId25, whose root is a RecyclerView, and wraps that root without
 * looking up any children. Both inflate overloads end in bind, which only checks for null and
 * casts.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutIds3;

public final class IgSkeletonRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public IgSkeletonRecyclerViewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static IgSkeletonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgSkeletonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the RecyclerView itself, not the parent. It
    // is then added by hand, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(LayoutIds3.layoutId25, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgSkeletonRecyclerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when rootView is not a RecyclerView.
    return new IgSkeletonRecyclerViewBinding((RecyclerView) rootView);
  }
}
