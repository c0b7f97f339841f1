/*
 * Inflates the video fragment layout and binds it to a holder exposing the ConstraintLayout root
 * and its RecyclerView. bind looks up only the RecyclerView by id. The root itself serves as the
 * outer container, so no second lookup is needed.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

public final class ShVideoFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called from bind with videoRecyclerOut equal to rootView. The fields expose only the root and
   * the RecyclerView.
   */
  public ShVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout videoRecyclerOut) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root is returned. A true attachToParent then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(LayoutIds2.shVideoFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShVideoFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds4.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The outer container is the root view itself, so this cast, like the one below, throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout videoRecyclerOut = (ConstraintLayout) rootView;

      return new ShVideoFragmentBinding((ConstraintLayout) rootView, recyclerView,
          videoRecyclerOut);
    }
    // Only the RecyclerView lookup can break out of the block, so this message can only name the
    // recyclerView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
