/*
 * Gives typed access to a RadioGroup layout that holds two radio buttons. The inflate overloads
 * inflate it unattached, optionally add it to a parent, then call bind. bind requires both
 * buttons, looked up in order, and throws with the resource name of the first one missing.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

public final class IgFormRadioGroupBinding implements ViewBinding {
  /**
   * The bound view itself, cast to RadioGroup, so callers reach group-level behaviour through
   * getRoot or this field.
   */
  @NonNull
  public final RadioGroup rootView;

  @NonNull
  public final RadioButton rbMode1;

  @NonNull
  public final RadioButton rbMode2;

  public IgFormRadioGroupBinding(@NonNull RadioGroup rootView, @NonNull RadioButton rbMode1,
      @NonNull RadioButton rbMode2) {
    this.rootView = rootView;
    this.rbMode1 = rbMode1;
    this.rbMode2 = rbMode2;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static IgFormRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root parentless, so the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgFormRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the RadioGroup root and not the parent, which bind
    // then casts.
    View root = inflater.inflate(LayoutIds3.ig_form_radio_group, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgFormRadioGroupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = ResourceIdsThree.rbMode1;
      RadioButton rbMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rbMode1 == null) {
        break missingId;
      }

      // Checked second, so it is reported only when rbMode1 was found.
      id = ResourceIdsThree.rbMode2;
      RadioButton rbMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rbMode2 == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RadioGroup, even with both buttons found.
      return new IgFormRadioGroupBinding((RadioGroup) rootView, rbMode1, rbMode2);
    }
    // Reached only via a break, with id still set to the button whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
