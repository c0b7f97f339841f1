/*
 * Binds a city list item: a ConstraintLayout root holding one TextView. bind looks up that
 * TextView under AddressViewIds.city and passes it to the constructor, or throws an exception
 * naming the id if it is absent. The binding exposes only the root, so callers reach the text
 * through getRoot.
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

public final class AdItemCityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AdItemCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true; a null
    // parent together with true fails at addView.
    View root = inflater.inflate(AddressLayoutIds.adItemCity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      // This is the same id constant that the city bar binds to an ImageView, so the id resolves
      // to a different view type depending on the layout it is looked up in.
      id = AddressViewIds.city;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      return new AdItemCityBinding((ConstraintLayout) rootView, cityName);
    }
    // This line is reached only when the single lookup returned null, so id always names
    // AddressViewIds.city here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
