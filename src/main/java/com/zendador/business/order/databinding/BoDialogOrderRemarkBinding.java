/*
 * Binds a remark dialog layout inflated from LayoutIds8.dialogOrderRemark, rooted at a
 * ConstraintLayout. It exposes an edit field and three text views. bind resolves seven children by
 * id in a fixed order and builds the binding only when all are present; otherwise it throws with
 * the first missing resource name. The exposed text fields do not share names with the ids they
 * come from, so check the lookups before relying on a field.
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

public final class BoDialogOrderRemarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * Holds the view found under ResIds.titleText.
   */
  @NonNull
  public final AppCompatTextView firstTextView;

  /**
   * Holds the view found under ResIds.firstTextView.
   */
  @NonNull
  public final AppCompatTextView secondTextView;

  /**
   * Holds the view found under ResIds.secondTextView.
   */
  @NonNull
  public final AppCompatTextView thirdTextView;

  /**
   * The two plain views and fourthTextView are accepted here but not kept in fields.
   */
  public BoDialogOrderRemarkBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText editText, @NonNull View view, @NonNull View view2,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull AppCompatTextView thirdTextView, @NonNull AppCompatTextView fourthTextView) {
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
  public static BoDialogOrderRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoDialogOrderRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent gives the root matching layout params. The addView below attaches
    // it and needs a non-null parent.
    View root = inflater.inflate(LayoutIds8.dialogOrderRemark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoDialogOrderRemarkBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its id.
    int id;
    // If the editText view is absent, the block exits at the first check with id equal to
    // ResIds.editText. No other child is searched.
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
      // The local names shift from here on. The view with the titleText id becomes firstTextView,
      // the firstTextView id becomes secondTextView, and the secondTextView id becomes
      // textViewThree, which the constructor stores as thirdTextView.
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ResIds.firstTextView;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ResIds.secondTextView;
      AppCompatTextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = ResIds.textViewFour;
      AppCompatTextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast fails for a
      // non-ConstraintLayout root.
      return new BoDialogOrderRemarkBinding((ConstraintLayout) rootView, editText, viewOne, viewTwo,
          firstTextView, secondTextView, textViewThree, textViewFour);
    }
    // Reports the resource name of whichever id was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
