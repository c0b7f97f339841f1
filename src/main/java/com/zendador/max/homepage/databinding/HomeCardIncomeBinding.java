/*
 * Binds the income card layout to typed view references. inflate builds the tree from
 * LayoutIds.home_card_income and hands its root to bind. bind resolves eight children by ID,
 * including two ConstraintLayout Layer helpers, a Guideline and an XSwitchView, and throws on the
 * first one absent. getRoot returns the ConstraintLayout root, which must be the layout's
 * top-level view for bind's cast to pass.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.navbar.XSwitchView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class HomeCardIncomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Layer is a ConstraintLayout helper view, so like the Guideline it is found by ID as an
   * ordinary child.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final Layer layer2;

  @NonNull
  public final XSwitchView navSwitchView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Four TextView parameters sit in a row and are matched purely by position. The guideline
   * argument must be supplied but has no field of its own.
   */
  public HomeCardIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull Layer layer,
      @NonNull Layer layer2, @NonNull Guideline guideline,
      @NonNull XSwitchView navSwitchView,
      @NonNull TextView textView, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.layer = layer;
    this.layer2 = layer2;
    this.navSwitchView = navSwitchView;
    this.textView = textView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCardIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCardIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the card's root, not the parent.
    // Attachment happens separately via addView when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.home_card_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCardIncomeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break out of this block reports exactly the view
    // that was not found.
    missingId: {
      id = ViewIds.income_layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ViewIds.income_second_layer;
      Layer layer2 = ViewBindings.findChildViewById(rootView, id);
      if (layer2 == null) {
        break missingId;
      }

      id = ViewIds.income_guideline;
      // The Guideline is required: a layout without it fails here even though the binding keeps no
      // field for it.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.income_switch_view;
      XSwitchView navSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (navSwitchView == null) {
        break missingId;
      }

      id = ViewIds.income_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.income_second_text;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.income_third_text;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.income_fourth_text;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The root cast throws ClassCastException for any
      // root type other than ConstraintLayout.
      return new HomeCardIncomeBinding((ConstraintLayout) rootView, layer, layer2, guideline,
          navSwitchView, textView, textView4, textView5, textView6);
    }
    // Only the first missing ID in lookup order is named, for example the layer when both it and a
    // text view are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
