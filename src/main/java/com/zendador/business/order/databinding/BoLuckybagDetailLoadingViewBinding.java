/*
 * Binds a loading view for lucky bag details: a ConstraintLayout root holding two round buttons
 * and a shimmer view. bind requires those three children in that order. The root itself serves as
 * the container that the binding keeps in clContainer. If a child is missing, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoLuckybagDetailLoadingViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  public BoLuckybagDetailLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton rbButton_1, @NonNull RoundButton rbButton_2,
      @NonNull ConstraintLayout clContainer, @NonNull View shimmerView) {
    this.rootView = rootView;
    this.clContainer = clContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoLuckybagDetailLoadingViewBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout params;
    // addView attaches it only when attachToParent is true.
    View root = inflater.inflate(LayoutIds8.luckybag_detail_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoLuckybagDetailLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static BoLuckybagDetailLoadingViewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // If the first button is found but the second is not, id ends on the second button's id and
    // the shimmer view is never searched.
    missingId: {
      id = ResIds.rbButton_1;
      RoundButton rbButton_1 = ViewBindings.findChildViewById(rootView, id);
      if (rbButton_1 == null) {
        break missingId;
      }

      id = ResIds.rbButton_2;
      RoundButton rbButton_2 = ViewBindings.findChildViewById(rootView, id);
      if (rbButton_2 == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by a cast rather than a child lookup, and
      // no id is recorded for it. A failure here is a ClassCastException, not the
      // NullPointerException below.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = ResIds.shimmerView;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and clContainer, so both fields refer to
      // one view.
      return new BoLuckybagDetailLoadingViewBinding((ConstraintLayout) rootView, rbButton_1,
          rbButton_2, clContainer, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
