/*
 * Builds the same four-view holder as the horizontal more-item binding, but over the vertical
 * layout resource. inflate creates the tree and delegates to bind, which resolves scan, title,
 * subtitle and tag in order. bind then exposes them as public final fields, or throws naming the
 * first id it cannot find.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeMoreItemViewVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View scan;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView tagTv;

  public HomeMoreItemViewVerticalBinding(@NonNull ConstraintLayout rootView, @NonNull View scan,
      @NonNull TextView titleTv, @NonNull TextView subtitleTv, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.scan = scan;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMoreItemViewVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment return a detached root whose layout_ attributes are not
    // applied, for callers that add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMoreItemViewVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent.
    // attachToParent then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(LayoutIds4.home_more_item_view_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMoreItemViewVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds7.scan;
      View scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = ViewIds7.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = ViewIds7.subtitle_tv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = ViewIds7.tag_tv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field is set from a non-null view.
      return new HomeMoreItemViewVerticalBinding((ConstraintLayout) rootView, scan, titleTv,
          subtitleTv, tagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
