/*
 * Inflates LayoutIds3.layoutId30 and exposes its ConstraintLayout root plus three required
 * children, one held as a plain View and two as TextViews. Both inflate overloads end in bind.
 * bind looks the children up in a fixed order and throws NullPointerException naming the first one
 * absent, so a binding from bind has every field set.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

public final class IgXSwitchViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field is declared as View rather than a subclass, so any view type under
   * ResourceIdsThree.resId10 is accepted.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  public IgXSwitchViewBinding(@NonNull ConstraintLayout rootView, @NonNull View titleView,
      @NonNull TextView subtitleView, @NonNull TextView detailView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IgXSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgXSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(LayoutIds3.layoutId30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgXSwitchViewBinding bind(@NonNull View rootView) {
    int id;
    // The order is titleView, subtitleView, detailView, and id tracks the current step so the
    // error message names the first missing child.
    missingId: {
      id = ResourceIdsThree.resId10;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIdsThree.resId64;
      // Assigning to TextView makes the lookup fail with ClassCastException if the view with this
      // ID is not a TextView.
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIdsThree.resId70;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new IgXSwitchViewBinding((ConstraintLayout) rootView, titleView, subtitleView,
          detailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
