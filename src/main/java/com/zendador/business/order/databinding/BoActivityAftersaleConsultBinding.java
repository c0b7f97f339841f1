/*
 * Binds the bo_activity_aftersale_consult layout: a ConstraintLayout root with a bottom area, a
 * consult RecyclerView, a divider and two TextViews. Inflation goes through inflate into bind,
 * which looks up six children in a fixed order. It throws a NullPointerException naming the first
 * absent id. bind requires the bottom view, but the constructor does not keep it, so code that
 * needs it has to find it on the root itself.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoActivityAftersaleConsultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView consultList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView consultTitle;

  @NonNull
  public final TextView consultHint;

  /**
   * Parameters follow bind's lookup order. bottom is accepted and its presence is checked in bind,
   * but it is not assigned to a field.
   */
  public BoActivityAftersaleConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottom, @NonNull ConstraintLayout bottomLayout,
      @NonNull RecyclerView consultList, @NonNull View divider, @NonNull TextView consultTitle,
      @NonNull TextView consultHint) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.consultList = consultList;
    this.divider = divider;
    this.consultTitle = consultTitle;
    this.consultHint = consultHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoActivityAftersaleConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoActivityAftersaleConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not parent. When parent
    // is given, it still supplies layout params.
    View root = inflater.inflate(LayoutIds8.bo_activity_aftersale_consult, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoActivityAftersaleConsultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id first, so any break leaves id pointing at the view that was not
      // found.
      id = ResIds.resourceId96;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = ResIds.resourceId80;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResIds.resourceId127;
      // Uses the same id constant as itemList in the delivery items binding.
      RecyclerView consultList = ViewBindings.findChildViewById(rootView, id);
      if (consultList == null) {
        break missingId;
      }

      id = ResIds.resourceId99;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResIds.resourceId144;
      TextView consultTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultTitle == null) {
        break missingId;
      }

      id = ResIds.resourceId168;
      TextView consultHint = ViewBindings.findChildViewById(rootView, id);
      if (consultHint == null) {
        break missingId;
      }

      return new BoActivityAftersaleConsultBinding((ConstraintLayout) rootView, bottom, bottomLayout,
          consultList, divider, consultTitle, consultHint);
    }
    // For example, if bottom, bottomLayout and consultList are found but divider is not, id is
    // resourceId99 and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
