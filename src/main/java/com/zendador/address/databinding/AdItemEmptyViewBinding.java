/*
 * Binds the empty-state item: a ConstraintLayout root with one TextView, emptyText. inflate builds
 * the tree, and bind checks for the text view. It either returns a binding that holds both views
 * or throws with that view's resource name.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.AddressViewIds;
import unnamed.AddressLayoutIds;

public final class AdItemEmptyViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  public AdItemEmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent only supplies layout params; the view
    // is added to the parent only if attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(AddressLayoutIds.adItemEmptyView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = AddressViewIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; another root type throws ClassCastException
      // even though emptyText was found.
      return new AdItemEmptyViewBinding((ConstraintLayout) rootView, emptyText);
    }
    // With only one required view, a failure here always names AddressViewIds.emptyText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
