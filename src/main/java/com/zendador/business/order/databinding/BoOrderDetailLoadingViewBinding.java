/*
 * Inflates a loading layout whose root is a ConstraintLayout, then checks that each required child
 * exists before building the binding. Both inflate overloads lead to bind. bind looks up seventeen
 * placeholder views and two guidelines in a fixed order and throws on the first one it cannot
 * find. The binding keeps only rootView and contentLayout, and bind casts the same root view into
 * both, so they are one object.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoOrderDetailLoadingViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Every child found by bind is a required argument, so an instance can exist only after all
   * nineteen lookups succeeded, yet only the root and contentLayout are stored.
   */
  public BoOrderDetailLoadingViewBinding(@NonNull ConstraintLayout rootView, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull View view8, @NonNull View view9, @NonNull View view10,
      @NonNull View view11, @NonNull View view12, @NonNull View view13, @NonNull View view14,
      @NonNull View view15, @NonNull View view16, @NonNull View view17, @NonNull View view18,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so layout params declared on the
   * layout's root are not resolved against any parent.
   */
  @NonNull
  public static BoOrderDetailLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoOrderDetailLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false and the view is added by hand below, while a non-null
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds8.BO_ORDER_DETAIL_LOADING_VIEW, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout that lacks any required ID fails here.
    return bind(root);
  }

  @NonNull
  public static BoOrderDetailLoadingViewBinding bind(@NonNull View rootView) {
    // id holds the most recently looked-up ID, so the code after the labeled block can name the
    // one that was missing.
    int id;
    // Each failed lookup breaks out of this block, and full success returns from inside it, so
    // reaching the lines after the block always means a lookup failed.
    missingId: {
      id = ResIds.loadingPlaceholder1;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder2;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder3;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder4;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder5;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder6;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder7;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder8;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder9;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder10;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder11;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder12;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder13;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder14;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder15;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder16;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = ResIds.loadingPlaceholder17;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      // The guidelines use the same generic lookup, and the declared variable type fixes the cast,
      // so an ID bound to a non-Guideline view throws ClassCastException rather than the
      // missing-view error.
      id = ResIds.loadingGuideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResIds.loadingGuideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The layout root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new BoOrderDetailLoadingViewBinding((ConstraintLayout) rootView, view2, view3, view4,
          view5, view6, view7, view8, view9, view10, view11, view12, view13, view14, view15, view16,
          view17, view18, guideline, guideline2, contentLayout);
    }
    // getResourceName turns the numeric ID into a readable name. For example, if the first four
    // placeholders exist but the fifth does not, id still holds loadingPlaceholder5 and that name
    // goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
