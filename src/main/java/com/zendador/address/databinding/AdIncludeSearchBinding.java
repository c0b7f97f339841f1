/*
 * Binds the search bar layout: an action text, a hint text and a clearable search input under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks the three children in
 * that fixed order and stops at the first one missing. searchInput here is found under
 * AddressViewIds.searchInput, a different id from the one the city bar uses for its field of the
 * same name.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.ClearEditText;

import unnamed.AddressViewIds;
import unnamed.AddressLayoutIds;

public final class AdIncludeSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ClearEditText searchInput;

  public AdIncludeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionText, @NonNull TextView hintText,
      @NonNull ClearEditText searchInput) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.hintText = hintText;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have nothing to build LayoutParams against until
   * the caller adds the view somewhere.
   */
  @NonNull
  public static AdIncludeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdIncludeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and addView runs only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(AddressLayoutIds.adIncludeSearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdIncludeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AddressViewIds.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = AddressViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = AddressViewIds.searchInput;
      ClearEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type throws
      // ClassCastException only after every child lookup has succeeded.
      return new AdIncludeSearchBinding((ConstraintLayout) rootView, actionText, hintText,
          searchInput);
    }
    // For example, with the action and hint texts present but no search input, id is still
    // AddressViewIds.searchInput and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
