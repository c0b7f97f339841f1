/*
 * Binds the popup header layout, exposing an icon text and a title text under a ConstraintLayout
 * root. inflate builds the tree and hands it to bind, which looks up the icon first and the title
 * second. The first view not found stops the lookups, and its resource name goes into the thrown
 * exception.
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

import com.zendador.max.widget.text.IconTextView;

import unnamed.AddressViewIds;
import unnamed.AddressLayoutIds;

public final class AdIncludePopupViewHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final TextView titleText;

  public AdIncludePopupViewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView iconText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdIncludePopupViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdIncludePopupViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added to the parent only on request;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(AddressLayoutIds.adIncludePopupViewHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdIncludePopupViewHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AddressViewIds.iconText;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = AddressViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so a wrong root
      // type surfaces as ClassCastException, not as a missing-view error.
      return new AdIncludePopupViewHeaderBinding((ConstraintLayout) rootView, iconText, titleText);
    }
    // Because the lookups stop at the first gap, the message names one id even when both views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
