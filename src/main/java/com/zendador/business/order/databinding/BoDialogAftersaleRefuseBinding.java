/*
 * Binds a dialog layout inflated from LayoutIds8.dialogAftersaleRefuse, rooted at a
 * ConstraintLayout. It looks up the same seven child ids as the after-sale message dialog. The
 * difference is that a third text view is exposed as well. inflate builds the tree and bind
 * resolves the children in a fixed order, throwing with the first missing resource name.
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

public final class BoDialogAftersaleRefuseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  /**
   * Holds the view found under ResIds.textViewFour, not one with a thirdTextView id.
   */
  @NonNull
  public final AppCompatTextView thirdTextView;

  /**
   * The two plain views and textViewThree are checked by bind but are not stored in fields.
   */
  public BoDialogAftersaleRefuseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText editText, @NonNull View view, @NonNull View view2,
      @NonNull AppCompatTextView textViewThree, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView thirdTextView) {
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BoDialogAftersaleRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoDialogAftersaleRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attachment is done explicitly. A null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(LayoutIds8.dialogAftersaleRefuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoDialogAftersaleRefuseBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its id.
    int id;
    // Lookups run editText, viewOne, viewTwo, titleText, firstTextView, secondTextView,
    // textViewFour. The first one that returns null is the one reported.
    missingId: {
      id = ResIds.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResIds.viewOne;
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
      // The titleText view must exist for the bind to succeed, though the binding gives no field
      // for it.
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

      // textViewFour is passed in the thirdTextView position, so that id becomes the thirdTextView
      // field.
      return new BoDialogAftersaleRefuseBinding((ConstraintLayout) rootView, editText, viewOne,
          viewTwo, textViewThree, firstTextView, secondTextView, textViewFour);
    }
    // getResourceName throws Resources.NotFoundException for an id without a resource entry, which
    // would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
