/*
 * Inflates the layout LayoutIds3.layoutId19 and gives typed access to its ConstraintLayout root, a
 * Guideline and one AppCompatTextView. Both inflate overloads end in bind. bind looks up four
 * required children by ID and throws if any is absent, so a binding made through bind exists only
 * once every child was found. The fields are final and set once in the constructor.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

public final class IgNetworkErrorViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView textView;

  public IgNetworkErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView tipImageView,
      @NonNull AppCompatTextView tipTextView,
      @NonNull AppCompatTextView tipViewRefreshLoadButton) {
    this.rootView = rootView;
    this.guideline = guideline;
    // textView holds the view found under ResourceIdsThree.resId69, the last of the four lookups
    // in bind.
    this.textView = tipViewRefreshLoadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IgNetworkErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes have no parent to be resolved against.
    // Whoever later adds the view to a container supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgNetworkErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent, and
    // bind needs that root. A non-null parent is still used to build LayoutParams. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds3.layoutId19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgNetworkErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the child that was
    // not found. Lookups run in order, so the first absent child is the one reported.
    missingId: {
      id = ResourceIdsThree.resId17;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIdsThree.resId33;
      AppCompatImageView tipImageView = ViewBindings.findChildViewById(rootView, id);
      if (tipImageView == null) {
        break missingId;
      }

      id = ResourceIdsThree.resId66;
      AppCompatTextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = ResourceIdsThree.resId69;
      AppCompatTextView tipViewRefreshLoadButton = ViewBindings.findChildViewById(rootView, id);
      if (tipViewRefreshLoadButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, for
      // example when bind is called on a view from another layout.
      return new IgNetworkErrorViewBinding((ConstraintLayout) rootView, guideline, tipImageView,
          tipTextView, tipViewRefreshLoadButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
