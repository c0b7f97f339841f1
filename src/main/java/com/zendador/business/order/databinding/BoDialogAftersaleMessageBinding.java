/*
 * Binds a dialog layout inflated from LayoutIds8.dialogAftersaleMessage, rooted at a
 * ConstraintLayout. It exposes an edit field and two text views. bind checks seven children by id
 * in order, including two plain views and two more text views that no field exposes. Any missing
 * child stops the bind with an exception naming its resource.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoDialogAftersaleMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the input field found under ResIds.editText.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  /**
   * Receives all seven looked-up children plus the root. Only the root, editText, firstTextView
   * and secondTextView are kept in fields.
   */
  public BoDialogAftersaleMessageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText editText, @NonNull View view, @NonNull View view2,
      @NonNull AppCompatTextView textViewThree, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView textViewFour) {
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BoDialogAftersaleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoDialogAftersaleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attachment. The explicit addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds8.dialogAftersaleMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoDialogAftersaleMessageBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its id.
    int id;
    // If, say, viewTwo is missing, id is ResIds.viewTwo when control leaves the block. The text
    // views after it are never searched.
    missingId: {
      id = ResIds.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResIds.viewOne;
      // Looked up only as a plain View, so any view class with this id satisfies the check.
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = ResIds.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = ResIds.titleText;
      // The view with the titleText id is required here but reaches the constructor only as
      // textViewThree.
      AppCompatTextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = ResIds.firstTextView;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ResIds.secondTextView;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ResIds.textViewFour;
      AppCompatTextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root cast fails for a root that is not
      // a ConstraintLayout.
      return new BoDialogAftersaleMessageBinding((ConstraintLayout) rootView, editText, viewOne,
          viewTwo, textViewThree, firstTextView, secondTextView, textViewFour);
    }
    // The message carries the resource name of the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
