/*
 * Binds a map result item that holds a distance text, an icon and an address text under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks the three views in that
 * order and stops at the first one missing. Because of that, the exception names only one id even
 * if several views are absent. A successful bind gives direct references to all three children
 * plus the root.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.AddressViewIds;
import unnamed.AddressLayoutIds;

public final class AdItemMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final TextView addressText;

  public AdItemMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distanceText,
      @NonNull ImageView mapIcon, @NonNull TextView addressText) {
    this.rootView = rootView;
    this.distanceText = distanceText;
    this.mapIcon = mapIcon;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and addView runs only when attachToParent is true, so
    // true with a null parent throws.
    View root = inflater.inflate(AddressLayoutIds.adItemMap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AddressViewIds.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = AddressViewIds.mapIcon;
      ImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = AddressViewIds.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass; a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new AdItemMapBinding((ConstraintLayout) rootView, distanceText, mapIcon, addressText);
    }
    // For example, with the distance text and icon found but no address text, id holds
    // AddressViewIds.addressText and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
