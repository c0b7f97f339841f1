/*
 * Binds the coach icon layout, exposing the root ConstraintLayout, an avatar image and a
 * RoundButton. inflate creates the views and delegates to bind. bind looks each child up by id in
 * a fixed order and fails at once, naming the first view that is absent.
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

import com.zendador.max.widget.button.RoundButton;

import unnamed.CourseLayouts;
import unnamed.ViewIds;

public final class AcaCoachIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIcon;

  @NonNull
  public final RoundButton button;

  public AcaCoachIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarIcon, @NonNull RoundButton button) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcaCoachIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcaCoachIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached so that the returned view is the layout root bind expects; attaching is
    // done by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(CourseLayouts.aca_coach_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcaCoachIconBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so any break out of the labeled block leaves
    // the right id for the error message.
    int id;
    missingId: {
      id = ViewIds.avatar_icon;
      AppCompatImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      // The button comes from the coach_button id; if both children are missing, the error names
      // avatar_icon because it is checked first.
      id = ViewIds.coach_button;
      RoundButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AcaCoachIconBinding((ConstraintLayout) rootView, avatarIcon, button);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
