/*
 * Wraps the sample search layout, giving typed access to the search bar's widgets once bind has
 * confirmed that every required view is present. inflate builds the tree without attaching it,
 * optionally adds it to a parent, and then delegates to bind. bind resolves the ids in a fixed
 * order and throws an exception naming the first one that is missing. Several container views are
 * required by bind but not kept in fields.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoActivitySampleSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View barBackground;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatEditText searchKeywordEt;

  /**
   * Arguments are positional and must match the order used in bind. Several of them share the
   * FrameLayout, View or ConstraintLayout types, so a swap would compile unnoticed.
   */
  public BoActivitySampleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull View fragmentContainer,
      @NonNull View barBackground, @NonNull ConstraintLayout searchContainer,
      @NonNull FrameLayout resultTitleContainer, @NonNull AppCompatTextView cancelBtn,
      @NonNull AppCompatImageView icon, @NonNull AppCompatEditText searchKeywordEt) {
    this.rootView = rootView;
    this.barBackground = barBackground;
    this.cancelBtn = cancelBtn;
    this.icon = icon;
    this.searchKeywordEt = searchKeywordEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoActivitySampleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoActivitySampleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. attachToParent set to true needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(LayoutIds8.bo_activity_sample_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoActivitySampleSearchBinding bind(@NonNull View rootView) {
    // Holds the most recently attempted id, so after a break it names the view that was not found.
    int id;
    // Checks run top to bottom and stop at the first miss. Example: if contentContainer,
    // fragmentContainer, barBackground, searchContainer and resultTitleContainer are found but
    // cancelBtn is not, id is ResIds.cancelBtn and icon and searchKeywordEt are never looked up.
    missingId: {
      id = ResIds.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ResIds.fragmentContainer;
      View fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResIds.barBackground;
      View barBackground = ViewBindings.findChildViewById(rootView, id);
      if (barBackground == null) {
        break missingId;
      }

      id = ResIds.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = ResIds.resultTitleContainer;
      FrameLayout resultTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleContainer == null) {
        break missingId;
      }

      id = ResIds.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ResIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResIds.searchKeywordEt;
      AppCompatEditText searchKeywordEt = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordEt == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a ConstraintLayout.
      return new BoActivitySampleSearchBinding((ConstraintLayout) rootView, contentContainer,
          fragmentContainer, barBackground, searchContainer, resultTitleContainer, cancelBtn,
          icon, searchKeywordEt);
    }
    // The numeric id becomes its full resource name, so the message points at the exact view to
    // restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
