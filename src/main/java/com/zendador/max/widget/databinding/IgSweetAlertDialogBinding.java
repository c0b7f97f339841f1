/*
 * Inflates LayoutIds3.layoutId28, a layout with a LinearLayout root, and checks that seven child
 * views exist before returning a binding. Both inflate overloads finish in bind. bind checks the
 * children in a fixed order: two AppCompatTextViews, a nested LinearLayout, two TextViews and two
 * plain Views. It throws NullPointerException naming the first one missing. getRoot returns the
 * LinearLayout that was cast in bind.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

public final class IgSweetAlertDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IgSweetAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alertTitle, @NonNull AppCompatTextView alertMessage,
      @NonNull LinearLayout llDialog, @NonNull TextView messageTextView,
      @NonNull TextView titleTextView, @NonNull View verticalLine,
      @NonNull View horizontalLine) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IgSweetAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgSweetAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent is used only to build LayoutParams, and the
    // return value stays the layout root that bind needs. addView then attaches it if asked, which
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds3.layoutId28, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgSweetAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit. Any break skips the return and falls through to
    // the throw, with id still set to the child that was not found.
    missingId: {
      id = ResourceIdsThree.resId4;
      AppCompatTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = ResourceIdsThree.resId5;
      AppCompatTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      // llDialog is typed LinearLayout, so the view under this ID must be a LinearLayout.
      // Otherwise the assignment from the generic lookup fails with ClassCastException.
      id = ResourceIdsThree.resId49;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = ResourceIdsThree.resId82;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = ResourceIdsThree.resId77;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Both line views are fetched as plain View, so any view type is accepted under these IDs.
      id = ResourceIdsThree.resId74;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = ResourceIdsThree.resId79;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if rootView comes from a layout with
      // a different root type.
      return new IgSweetAlertDialogBinding((LinearLayout) rootView, alertTitle, alertMessage,
          llDialog, messageTextView, titleTextView, verticalLine, horizontalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
