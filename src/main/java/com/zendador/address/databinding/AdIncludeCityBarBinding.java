/*
 * Wraps the city bar layout by inflating it, optionally adding it to a parent, and then finding
 * its icon, city name and search input by id. Both inflate overloads end in bind, which also works
 * on a view tree that already exists. bind checks each required child in turn. If one is missing,
 * it throws an exception naming that child's resource instead of returning a binding that holds
 * null.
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

import com.zendador.max.widget.text.ClearEditText;

import unnamed.AddressViewIds;
import unnamed.AddressLayoutIds;

public final class AdIncludeCityBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ClearEditText searchInput;

  public AdIncludeCityBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cityIcon, @NonNull TextView cityName, @NonNull ClearEditText searchInput) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdIncludeCityBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdIncludeCityBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so the parent only supplies layout params,
    // and it is added by hand below; passing true with a null parent fails at addView.
    View root = inflater.inflate(AddressLayoutIds.adIncludeCityBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdIncludeCityBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AddressViewIds.city;
      ImageView cityIcon = ViewBindings.findChildViewById(rootView, id);
      if (cityIcon == null) {
        break missingId;
      }

      id = AddressViewIds.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = AddressViewIds.citySearchInput;
      ClearEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here after all three lookups have passed.
      return new AdIncludeCityBarBinding((ConstraintLayout) rootView, cityIcon, cityName,
          searchInput);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its full
    // package:type/entry name so the message names a view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
