/*
 * Binds the home test layout, which has three text fields and two buttons, to typed view
 * references. inflate creates the view tree from the layout resource and always hands the root to
 * bind. bind resolves each child by id in a fixed order and constructs the binding only once all
 * five are found. Otherwise it throws a NullPointerException that names the first missing view, so
 * a returned binding never holds a null view.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText first;

  @NonNull
  public final EditText second;

  @NonNull
  public final EditText third;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button scanQR;

  public HomeTestBinding(@NonNull ConstraintLayout root, @NonNull EditText first,
      @NonNull EditText second, @NonNull EditText third, @NonNull Button button2,
      @NonNull Button scanQR) {
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
    this.button2 = button2;
    this.scanQR = scanQR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the view joins the parent
    // through addView only when attachToParent is true.
    View root = inflater.inflate(LayoutIds4.home_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step stores the id before its lookup. For example, if first and second are found but
    // third is absent, id still holds ViewIds7.third when the break leaves the block.
    missingId: {
      id = ViewIds7.first;
      EditText first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = ViewIds7.second;
      EditText second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = ViewIds7.third;
      EditText third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = ViewIds7.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = ViewIds7.scanQR;
      Button scanQR = ViewBindings.findChildViewById(rootView, id);
      if (scanQR == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root is cast, so a
      // non-ConstraintLayout root fails here with ClassCastException.
      return new HomeTestBinding((ConstraintLayout) rootView, first, second, third, button2, scanQR);
    }
    // The resource name of the stored id makes the error message readable instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
