/*
 * Binds the country code view layout: a ConstraintLayout root holding a text view and an image
 * view, and both are kept as public fields. inflate loads the layout with the inflater told not to
 * attach, adds the root to the parent by hand when asked, and passes the root to bind. bind finds
 * the text view first and then the image view. A missing view raises a NullPointerException naming
 * its id.
 */
package com.zendador.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import unnamed.LoginLayoutIds;
import unnamed.LoginViewIds;

public final class GlViewCountryCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView codeImageView;

  @NonNull
  public final AppCompatTextView codeTextView;

  /**
   * The parameters come text view first and image view second, the order bind looks them up in.
   * The two have different types, so a swap would not compile.
   */
  public GlViewCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView codeTextView, @NonNull AppCompatImageView codeImageView) {
    this.rootView = rootView;
    this.codeImageView = codeImageView;
    this.codeTextView = codeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlViewCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlViewCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. Passing false keeps the inflater's
    // result as the layout root for bind.
    View root = inflater.inflate(LoginLayoutIds.GL_VIEW_COUNTRY_CODE, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlViewCountryCodeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // If CODE_TEXT_VIEW is missing, the image view is never looked up and CODE_TEXT_VIEW is the id
    // reported. If only CODE_IMAGE_VIEW is missing, that id is reported instead.
    missingId: {
      id = LoginViewIds.CODE_TEXT_VIEW;
      AppCompatTextView codeTextView = rootView.findViewById(id);
      if (codeTextView == null) {
        break missingId;
      }

      id = LoginViewIds.CODE_IMAGE_VIEW;
      AppCompatImageView codeImageView = rootView.findViewById(id);
      if (codeImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new GlViewCountryCodeBinding((ConstraintLayout) rootView, codeTextView,
          codeImageView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
