/*
 * Binds the views of the ig_ag_ruler_view layout to typed fields. inflateAndAttach inflates the
 * layout and passes its root to bind. bind looks up eight children by ID in a fixed order and
 * throws on the first one missing. The one-argument inflate follows the same path with no parent.
 * The public fields cover the root, content and header layouts, icon, arrow, title and value,
 * while bind also requires a separator view and a footer view.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ResourceIds;
import unnamed.ResourceLayouts;

public final class IgAgRulerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  public IgAgRulerViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull View separatorView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatImageView arrowView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView valueText, @NonNull View footerView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IgAgRulerViewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // addView then attaches it only on request, and it needs a non-null parent in that case.
    View root = inflater.inflate(ResourceLayouts.ig_ag_ruler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgAgRulerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so breaking out of this block leaves id holding the ID of the view
    // that was not found.
    missingId: {
      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResourceIds.rulerIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.rulerArrow;
      AppCompatImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = ResourceIds.rulerTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.rulerValue;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new IgAgRulerViewBinding((ConstraintLayout) rootView, contentLayout, headerLayout,
          separatorView, iconView, arrowView, titleText, valueText, footerView);
    }
    // Example: if the layout has no rulerArrow child but every view checked before it exists, the
    // block breaks at that lookup and the message names the rulerArrow resource. The title, value
    // and footer lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IgAgRulerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false means the root is neither attached nor given layout
    // params from a parent.
    return inflateAndAttach(inflater, null, false);
  }
}
