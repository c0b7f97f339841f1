/*
 * Binds the default-address row: inflating it, or using an existing view, yields a binding that
 * holds the root, a content layout, a switch and a label. The content layout is not found by id;
 * it is the root itself, so rootView and contentLayout always refer to the same object. bind
 * checks the switch before the label. It throws with the resource name of the first one that is
 * missing.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.switchview.AGSwitch;

import unnamed.AddressViewIds;
import unnamed.AddressLayoutIds;

public final class AdIncludeDefaultAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AGSwitch defaultSwitch;

  @NonNull
  public final TextView defaultLabel;

  public AdIncludeDefaultAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AGSwitch defaultSwitch,
      @NonNull TextView defaultLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.defaultSwitch = defaultSwitch;
    this.defaultLabel = defaultLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdIncludeDefaultAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdIncludeDefaultAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only when attachToParent is true, so a caller that
    // passes true must also pass a non-null parent.
    View root = inflater.inflate(AddressLayoutIds.adIncludeDefaultAddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdIncludeDefaultAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the id checks run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AddressViewIds.defaultSwitch;
      AGSwitch defaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = AddressViewIds.defaultLabel;
      TextView defaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultLabel == null) {
        break missingId;
      }

      return new AdIncludeDefaultAddressBinding((ConstraintLayout) rootView, contentLayout,
          defaultSwitch, defaultLabel);
    }
    // For example, if the switch is found but the label is not, id holds the label's id and the
    // message names the label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
