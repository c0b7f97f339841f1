/*
 * Binds the ig_filter_bar_layout layout, whose root is a ConstraintLayout containing a
 * FlexboxLayout. inflateAndAttach inflates the root and optionally attaches it, bind checks for
 * the flexbox child and builds the binding, and getRoot returns the root. The flexbox child must
 * be present, but the binding exposes only the root.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import unnamed.ResourceIds;
import unnamed.ResourceLayouts;

public final class IgFilterBarLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public IgFilterBarLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FlexboxLayout flexboxLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IgFilterBarLayoutBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout params. Attaching
    // needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.ig_filter_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgFilterBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IgFilterBarLayoutBinding((ConstraintLayout) rootView, flexboxLayout);
    }
    // The block has only one lookup, so reaching this line always means the flexbox child is
    // missing, and the message names its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IgFilterBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
