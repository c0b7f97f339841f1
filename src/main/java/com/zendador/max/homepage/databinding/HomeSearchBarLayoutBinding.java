/*
 * Binds the home search bar layout, whose root is a MotionLayout. bind checks that the clear icon,
 * divider, icon text button, the ConstraintLayout first, the search button text, the search icon,
 * the editable search field and the zan image view are all present. inflate builds the tree and
 * defers to bind. On success the binding exposes the MotionLayout root through rootView and
 * getRoot; at the first absent id it throws, naming that id.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeSearchBarLayoutBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  public HomeSearchBarLayoutBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView cleanIv, @NonNull MotionLayout clickView, @NonNull View divider,
      @NonNull IconTextView iconTextButton, @NonNull ConstraintLayout first,
      @NonNull TextView searchButtonTv, @NonNull AppCompatImageView searchIconIv,
      @NonNull AppCompatEditText searchTv, @NonNull AppCompatImageView zan) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the MotionLayout itself, which bind needs for
    // its cast; true would return the parent instead.
    View root = inflater.inflate(LayoutIds4.home_search_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds7.clean_iv;
      AppCompatImageView cleanIv = ViewBindings.findChildViewById(rootView, id);
      if (cleanIv == null) {
        break missingId;
      }

      // clickView is the root itself, taken by cast because findChildViewById never matches the
      // view it is called on. A root that is not a MotionLayout throws ClassCastException here,
      // before the later lookups run.
      MotionLayout clickView = (MotionLayout) rootView;

      id = ViewIds7.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds7.icon_text_button;
      IconTextView iconTextButton = ViewBindings.findChildViewById(rootView, id);
      if (iconTextButton == null) {
        break missingId;
      }

      id = ViewIds7.first;
      ConstraintLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = ViewIds7.search_button_tv;
      TextView searchButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonTv == null) {
        break missingId;
      }

      id = ViewIds7.search_icon_iv;
      AppCompatImageView searchIconIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIconIv == null) {
        break missingId;
      }

      // search_tv must be an AppCompatEditText. The generic lookup is cast to the declared type,
      // so a different widget class under that id raises ClassCastException rather than the
      // missing-view error.
      id = ViewIds7.search_tv;
      AppCompatEditText searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = ViewIds7.zan;
      AppCompatImageView zan = ViewBindings.findChildViewById(rootView, id);
      if (zan == null) {
        break missingId;
      }

      return new HomeSearchBarLayoutBinding((MotionLayout) rootView, cleanIv, clickView, divider,
          iconTextButton, first, searchButtonTv, searchIconIv, searchTv, zan);
    }
    // clickView is the root, so it can never be the reported missing id; only the eight looked-up
    // ids can be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
