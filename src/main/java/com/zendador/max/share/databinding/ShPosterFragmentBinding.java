/*
 * Binds the poster fragment layout. inflate63 inflates it, optionally attaches it, and calls bind,
 * which takes the root ConstraintLayout as contentLayout and requires one RecyclerView child. If
 * that child is missing, bind throws a NullPointerException naming its id.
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

public final class ShPosterFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind passes the cast root for both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView posterList;

  public ShPosterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView posterList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.posterList = posterList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShPosterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller places the returned root.
    return inflate63(inflater, null, false);
  }

  @NonNull
  public static ShPosterFragmentBinding inflate63(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params;
    // attachment waits for the explicit step below.
    View root = inflater.inflate(LayoutIds2.layoutIdI, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShPosterFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is used as contentLayout, so it needs no lookup. The cast throws
      // ClassCastException first if the top element is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The only child lookup; a null result breaks out with this id set for the error message.
      id = ViewIds4.posterListContainer;
      RecyclerView posterList = ViewBindings.findChildViewById(rootView, id);
      if (posterList == null) {
        break missingId;
      }

      // Built only when posterList was found. rootView and contentLayout end up referring to one
      // view.
      return new ShPosterFragmentBinding((ConstraintLayout) rootView, contentLayout, posterList);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
