/*
 * Binds the search view layout: inflate turns LayoutIds6.adSearchView into a view tree, and bind
 * looks up the two included sub-layouts by id and wraps each in its own binding, so callers reach
 * the search and city-bar parts through typed fields instead of repeated lookups.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds6;
import unnamed.ViewIds3;

public final class AdSearchViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdIncludeCityBarBinding cityBarInclude;

  @NonNull
  public final AdIncludeSearchBinding searchInclude;

  public AdSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdIncludeSearchBinding searchInclude,
      @NonNull AdIncludeCityBarBinding cityBarInclude) {
    this.rootView = rootView;
    this.cityBarInclude = cityBarInclude;
    this.searchInclude = searchInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, which bind needs; parent still supplies layout params, and the view is added by hand
    // below when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds6.adSearchView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSearchViewBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names exactly the
    // first view that was not found.
    int id;
    missingId: {
      id = ViewIds3.searchInclude;
      View searchInclude = ViewBindings.findChildViewById(rootView, id);
      if (searchInclude == null) {
        break missingId;
      }
      AdIncludeSearchBinding binding_searchInclude = AdIncludeSearchBinding.bind(searchInclude);

      id = ViewIds3.cityBarInclude;
      View cityBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (cityBarInclude == null) {
        break missingId;
      }
      AdIncludeCityBarBinding binding_cityBarInclude = AdIncludeCityBarBinding.bind(cityBarInclude);

      // The cast requires the layout's root to be a ConstraintLayout.
      return new AdSearchViewBinding((ConstraintLayout) rootView, binding_searchInclude,
          binding_cityBarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
