/*
 * Binds the sample express row's icon and two text views to typed fields. Both inflate overloads
 * end in bind, which searches the root for the three required children in order. A missing child
 * makes bind throw a NullPointerException carrying that view's resource name. Otherwise the
 * constructor keeps the three views with the ConstraintLayout root, which getRoot returns.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoWidgetSampleExpressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextView expressIcon;

  @NonNull
  public final AppCompatTextView expressNameText;

  @NonNull
  public final AppCompatTextView expressNoText;

  /**
   * Takes views that bind has already checked for null; direct callers get no such check.
   */
  public BoWidgetSampleExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView expressIcon, @NonNull AppCompatTextView expressNameText,
      @NonNull AppCompatTextView expressNoText) {
    this.rootView = rootView;
    this.expressIcon = expressIcon;
    this.expressNameText = expressNameText;
    this.expressNoText = expressNoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoWidgetSampleExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoWidgetSampleExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off during inflation so the layout's own root reaches bind; the explicit
    // addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(LayoutIds8.bo_widget_sample_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoWidgetSampleExpressBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id changes before every lookup, so an absent expressNoText ends the block with id equal to
    // ResIds.expressNoText after the icon and name text were found.
    missingId: {
      id = ResIds.expressIcon;
      IconTextView expressIcon = ViewBindings.findChildViewById(rootView, id);
      if (expressIcon == null) {
        break missingId;
      }

      id = ResIds.expressNameText;
      AppCompatTextView expressNameText = ViewBindings.findChildViewById(rootView, id);
      if (expressNameText == null) {
        break missingId;
      }

      id = ResIds.expressNoText;
      AppCompatTextView expressNoText = ViewBindings.findChildViewById(rootView, id);
      if (expressNoText == null) {
        break missingId;
      }

      return new BoWidgetSampleExpressBinding((ConstraintLayout) rootView, expressIcon,
          expressNameText, expressNoText);
    }
    // getResourceName maps id to its package:type/entry name, so the message identifies the layout
    // child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
