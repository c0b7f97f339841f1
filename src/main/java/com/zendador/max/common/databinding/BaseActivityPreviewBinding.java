/*
 * Binds the preview screen layout: a ConstraintLayout holding a ViewPager2 for the pages, a text
 * view named current and a close image. inflate builds the views from the layout resource and
 * routes the root through bind. bind finds each required child, fails fast on the first one
 * absent, and only then builds the binding. The binding exposes the pager, the text and the close
 * image as fields that are fixed once built, so callers can wire the pager, update the text and
 * handle the close tap.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import unnamed.LayoutRes2;
import unnamed.ResourceIdsA;

public final class BaseActivityPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView current;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments come in the order current, close, viewPager, which matches the call in bind. The two
   * AppCompat arguments have different types, so swapping them would not compile.
   */
  public BaseActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView current, @NonNull AppCompatImageView close,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.current = current;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only lends its layout parameters. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(LayoutRes2.base_activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The search order is current, close, view_pager. If close and view_pager are both missing,
    // the exception names close, because id still holds that value when the break fires.
    missingId: {
      id = ResourceIdsA.current;
      AppCompatTextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = ResourceIdsA.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ResourceIdsA.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BaseActivityPreviewBinding((ConstraintLayout) rootView, current, close, viewPager);
    }
    // The thrown NullPointerException carries the full resource name of the first missing id and
    // not a null dereference, so read its message to find the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
