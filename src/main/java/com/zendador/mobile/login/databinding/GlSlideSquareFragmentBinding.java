/*
 * Binds the slide square fragment layout, whose root must be a FrameLayout. inflate loads the
 * layout with the inflater told not to attach, adds the root to the parent by hand when asked, and
 * passes the root to bind. bind requires eight child views, one of them a
 * GLDraggableRelativeLayout, and checks them in a fixed order. The first missing id is reported
 * through a NullPointerException.
 */
package com.zendador.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zendador.mobile.login.widget.slide.GLDraggableRelativeLayout;

import unnamed.LoginLayoutIds;
import unnamed.LoginViewIds;

public final class GlSlideSquareFragmentBinding implements ViewBinding {
  /**
   * The binding's only field, so the root is the one view it exposes.
   */
  @NonNull
  public final FrameLayout rootView;

  public GlSlideSquareFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView slideBack, @NonNull RelativeLayout contentContainer,
      @NonNull View dividerView, @NonNull RelativeLayout footerContainer,
      @NonNull RelativeLayout headerContainer, @NonNull ProgressBar progressBar,
      @NonNull GLDraggableRelativeLayout slideView, @NonNull AppCompatTextView slideCompliment) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlSlideSquareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root with no parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlSlideSquareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LoginLayoutIds.GL_SLIDE_SQUARE_FRAGMENT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlSlideSquareFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // The lookups run from SLIDE_BACK to SLIDE_COMPLIMENT, and a null result breaks out with id
    // still set to that entry. If DIVIDER_VIEW is missing, only SLIDE_BACK and CONTENT_CONTAINER
    // were found before the break, and DIVIDER_VIEW is the id named.
    missingId: {
      id = LoginViewIds.SLIDE_BACK;
      AppCompatImageView slideBack = rootView.findViewById(id);
      if (slideBack == null) {
        break missingId;
      }

      id = LoginViewIds.CONTENT_CONTAINER;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = LoginViewIds.DIVIDER_VIEW;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = LoginViewIds.FOOTER_CONTAINER;
      RelativeLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      id = LoginViewIds.HEADER_CONTAINER;
      RelativeLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = LoginViewIds.PROGRESS;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = LoginViewIds.SLIDE_VIEW;
      // The lookup assigns the result to GLDraggableRelativeLayout, so the view behind SLIDE_VIEW
      // must be of that type; the assignment fails with ClassCastException otherwise.
      GLDraggableRelativeLayout slideView = rootView.findViewById(id);
      if (slideView == null) {
        break missingId;
      }

      id = LoginViewIds.SLIDE_COMPLIMENT;
      AppCompatTextView slideCompliment = rootView.findViewById(id);
      if (slideCompliment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new GlSlideSquareFragmentBinding((FrameLayout) rootView, slideBack,
          contentContainer, dividerView, footerContainer, headerContainer, progressBar, slideView,
          slideCompliment);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
