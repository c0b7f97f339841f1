/*
 * Gives typed access to the views of a form row layout whose root is a LinearLayoutCompat, holding
 * a label, a title, an editable value, a value label and a centre line view. The two inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and then
 * hand the root to bind. bind resolves the five children in order and builds the holder only if
 * all are present. Otherwise it throws with the resource name of the first absent one.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

public final class IgFormContentLeftLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView contentLabel;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final AppCompatEditText contentValue;

  @NonNull
  public final TextView contentValueLabel;

  /**
   * Typed as plain View, so any view class at this id satisfies bind and callers get only the base
   * View API.
   */
  @NonNull
  public final View lineContentCenter;

  public IgFormContentLeftLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView contentLabel, @NonNull AppCompatTextView contentTitle,
      @NonNull AppCompatEditText contentValue, @NonNull TextView contentValueLabel,
      @NonNull View lineContentCenter) {
    this.rootView = rootView;
    this.contentLabel = contentLabel;
    this.contentTitle = contentTitle;
    this.contentValue = contentValue;
    this.contentValueLabel = contentValueLabel;
    this.lineContentCenter = lineContentCenter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IgFormContentLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that has no parent yet; the caller must attach the returned root
    // before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgFormContentLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so the inflater returns the layout root itself rather
    // than the parent, which keeps bind's cast valid.
    View root = inflater.inflate(LayoutIds3.ig_form_content_left_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgFormContentLeftLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = ResourceIdsThree.contentLabel;
      TextView contentLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentLabel == null) {
        break missingId;
      }

      id = ResourceIdsThree.contentTitle;
      AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = ResourceIdsThree.contentValue;
      AppCompatEditText contentValue = ViewBindings.findChildViewById(rootView, id);
      if (contentValue == null) {
        break missingId;
      }

      id = ResourceIdsThree.contentValueLabel;
      TextView contentValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentValueLabel == null) {
        break missingId;
      }

      // The resource entry is line_content_center while the field is lineContentCenter, so a
      // failure here reports the underscored name.
      id = ResourceIdsThree.line_content_center;
      View lineContentCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineContentCenter == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, otherwise this cast throws a ClassCastException
      // after every child lookup has already succeeded.
      return new IgFormContentLeftLayoutBinding((LinearLayoutCompat) rootView, contentLabel,
          contentTitle, contentValue, contentValueLabel, lineContentCenter);
    }
    // Reached only via a break; getResourceName turns the last stored id into a package:type/entry
    // string, for example the contentValue entry if the edit text was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
