/*
 * Binds the pop view layout LayoutIds8.filterOrderPopViewLayout. inflate expands it and hands the
 * root to bind. bind requires fifteen children under that root, of the types ConstraintLayout,
 * LinearLayoutCompat, plain View, RoundButton, FilterSelectItem and AppCompatTextView. The lookups
 * run in one fixed sequence, and the first absent ID ends it with a NullPointerException naming
 * that resource. The binding exposes only the root ConstraintLayout, through rootView and getRoot.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.business.order.widget.FilterSelectItem;
import com.zendador.max.widget.button.RoundButton;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoFilterOrderPopViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The arguments follow the order of the lookups in bind. Adding or removing a child means
   * changing this list, the lookup sequence and the constructor call at the end of bind together.
   */
  public BoFilterOrderPopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout resourceId35, @NonNull LinearLayoutCompat resourceId82,
      @NonNull View resourceId97, @NonNull RoundButton resourceId124,
      @NonNull RoundButton resourceId107, @NonNull AppCompatTextView resourceId141,
      @NonNull FilterSelectItem resourceId165, @NonNull FilterSelectItem resourceId166,
      @NonNull AppCompatTextView resourceId176, @NonNull AppCompatTextView resourceId179,
      @NonNull FilterSelectItem resourceId180, @NonNull RoundButton resourceId195,
      @NonNull FilterSelectItem resourceId203, @NonNull FilterSelectItem resourceId204,
      @NonNull AppCompatTextView resourceId238) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoFilterOrderPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoFilterOrderPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and addView attaches it only when asked. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds8.filterOrderPopViewLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoFilterOrderPopViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block to report its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view. With
    // several views missing, only the earliest in this sequence is reported.
    missingId: {
      id = ResIds.resourceId35;
      ConstraintLayout resourceId35 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId35 == null) {
        break missingId;
      }

      id = ResIds.resourceId82;
      LinearLayoutCompat resourceId82 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId82 == null) {
        break missingId;
      }

      id = ResIds.resourceId97;
      // This child is typed as plain View, so any widget with this ID passes the check.
      View resourceId97 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId97 == null) {
        break missingId;
      }

      // resourceId124 is checked before resourceId107. This order only decides which ID is
      // reported when both are missing.
      id = ResIds.resourceId124;
      RoundButton resourceId124 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId124 == null) {
        break missingId;
      }

      id = ResIds.resourceId107;
      RoundButton resourceId107 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId107 == null) {
        break missingId;
      }

      id = ResIds.resourceId141;
      AppCompatTextView resourceId141 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId141 == null) {
        break missingId;
      }

      id = ResIds.resourceId165;
      // Five FilterSelectItem children are required: resourceId165, resourceId166, resourceId180,
      // resourceId203 and resourceId204. Each must be that widget type for the typed lookup to
      // fit.
      FilterSelectItem resourceId165 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId165 == null) {
        break missingId;
      }

      id = ResIds.resourceId166;
      FilterSelectItem resourceId166 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId166 == null) {
        break missingId;
      }

      id = ResIds.resourceId176;
      AppCompatTextView resourceId176 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId176 == null) {
        break missingId;
      }

      id = ResIds.resourceId179;
      AppCompatTextView resourceId179 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId179 == null) {
        break missingId;
      }

      id = ResIds.resourceId180;
      FilterSelectItem resourceId180 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId180 == null) {
        break missingId;
      }

      id = ResIds.resourceId195;
      // resourceId195 is looked up as a RoundButton here, while the cart goods filter binding
      // looks it up as an AppCompatTextView. Each layout must declare it with its own matching
      // type.
      RoundButton resourceId195 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId195 == null) {
        break missingId;
      }

      id = ResIds.resourceId203;
      FilterSelectItem resourceId203 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId203 == null) {
        break missingId;
      }

      id = ResIds.resourceId204;
      FilterSelectItem resourceId204 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId204 == null) {
        break missingId;
      }

      id = ResIds.resourceId238;
      AppCompatTextView resourceId238 = ViewBindings.findChildViewById(rootView, id);
      if (resourceId238 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other root type throws ClassCastException
      // even after every child was found.
      return new BoFilterOrderPopViewBinding((ConstraintLayout) rootView, resourceId35,
          resourceId82, resourceId97, resourceId124, resourceId107, resourceId141,
          resourceId165, resourceId166, resourceId176, resourceId179, resourceId180,
          resourceId195, resourceId203, resourceId204, resourceId238);
    }
    // This is reached only by a break out of the block. getResourceName turns the id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
