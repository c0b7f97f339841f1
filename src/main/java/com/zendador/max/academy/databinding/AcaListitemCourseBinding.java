/*
 * Binds a course list item layout. bind requires a YzImgView cover, an icon image, a RoundButton
 * and a title text view to be present, then wraps the root. Only the root ConstraintLayout is
 * exposed as a field, so callers reach the children through getRoot.
 */
package com.zendador.max.academy.databinding;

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

import com.zendador.max.widget.button.RoundButton;
import com.youzan.yzimg.YzImgView;

import unnamed.CourseLayouts;
import unnamed.ViewIds;

public final class AcaListitemCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * All four child views are required by bind and passed in here, but only the root is kept.
   */
  public AcaListitemCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull YzImgView coverView, @NonNull AppCompatImageView iconView,
      @NonNull RoundButton actionButton, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcaListitemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcaListitemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(CourseLayouts.aca_listitem_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcaListitemCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run cover, icon, action button, title, and the first one missing is reported; a
      // view with this id that is not a YzImgView throws ClassCastException here.
      id = ViewIds.cover_view;
      YzImgView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = ViewIds.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.action_button;
      RoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AcaListitemCourseBinding((ConstraintLayout) rootView, coverView, iconView,
          actionButton, titleView);
    }
    // Reached only through a break, with id naming the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
