/*
 * Binds the order-detail consult layout, whose root is a ConstraintLayout that must contain one
 * required text view. inflate builds the layout, optionally attaches it, and calls bind. bind
 * throws a NullPointerException naming the ID if that view is absent.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoWidgetOrderDetailConsultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public BoWidgetOrderDetailConsultBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView consultText) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BoWidgetOrderDetailConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoWidgetOrderDetailConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the layout root itself, which bind casts, while parent
    // still supplies layout parameters.
    View root = inflater.inflate(LayoutIds8.orderDetailConsult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoWidgetOrderDetailConsultBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view there is no labelled block; the single null check reports this
    // ID directly.
    id = ResIds.consultTextId;
    TextView consultText = ViewBindings.findChildViewById(rootView, id);
    if (consultText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting requires the inflated root to be a ConstraintLayout, or this throws
    // ClassCastException.
    return new BoWidgetOrderDetailConsultBinding((ConstraintLayout) rootView, consultText);
  }
}
