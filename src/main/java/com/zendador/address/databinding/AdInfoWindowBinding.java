/*
 * Binds the info window layout, whose root is a single TextView with no children. inflate creates
 * the view and bind wraps it without any id lookup, so rootView and infoText are always the same
 * TextView.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.AddressLayoutIds;

public final class AdInfoWindowBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView infoText;

  public AdInfoWindowBinding(@NonNull TextView rootView, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AddressLayoutIds.adInfoWindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdInfoWindowBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would fail first on a null view, so a null root is rejected
    // directly with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root must itself be a TextView; any other view type throws ClassCastException
    // at this cast.
    TextView infoText = (TextView) rootView;

    return new AdInfoWindowBinding((TextView) rootView, infoText);
  }
}
