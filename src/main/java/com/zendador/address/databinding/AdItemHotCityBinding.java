/*
 * Binds a hot-city item, a ConstraintLayout root whose one required child is a city name text. The
 * field is named cityName, but bind finds it under AddressViewIds.hotCityName, which is not the id
 * that the city bar uses for its city name. inflate delegates to bind, which throws with the
 * resource name when the view is missing.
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

import unnamed.AddressViewIds;
import unnamed.AddressLayoutIds;

public final class AdItemHotCityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cityName;

  public AdItemHotCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityName) {
    this.rootView = rootView;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only on request, so attachToParent true must come
    // with a non-null parent.
    View root = inflater.inflate(AddressLayoutIds.adItemHotCity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemHotCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = AddressViewIds.hotCityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookup succeeds; a different root type
      // throws ClassCastException here.
      return new AdItemHotCityBinding((ConstraintLayout) rootView, cityName);
    }
    // Reached only when the hotCityName lookup returns null, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
