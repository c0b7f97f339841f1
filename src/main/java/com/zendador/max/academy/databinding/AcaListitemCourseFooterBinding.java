/*
 * Binds a course footer item layout by requiring one image view and wrapping the root
 * ConstraintLayout, which is the only exposed field. With a single lookup, bind checks it inline
 * instead of using a labeled block.
 */
package com.zendador.max.academy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.CourseLayouts;
import unnamed.ViewIds;

public final class AcaListitemCourseFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AcaListitemCourseFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcaListitemCourseFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcaListitemCourseFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(CourseLayouts.aca_listitem_course_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcaListitemCourseFooterBinding bind(@NonNull View rootView) {
    // The image is located by the cover_view id, the same id AcaListitemCourseBinding uses for its
    // cover, and must be an AppCompatImageView here or the assignment throws ClassCastException.
    int id = ViewIds.cover_view;
    AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
    if (iconView == null) {
      // A missing view becomes a NullPointerException that names the id's resource entry.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new AcaListitemCourseFooterBinding((ConstraintLayout) rootView, iconView);
  }
}
