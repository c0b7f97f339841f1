/*
 * Binds the search layout: bind looks up a list and a search box by id and builds a binding
 * holding them and the ConstraintLayout root, or throws a NullPointerException naming the id it
 * could not find. inflate creates the tree from the layout resource and then calls bind.
 */
package com.zendador.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.address.widget.SearchView;

import unnamed.LayoutIds6;
import unnamed.ViewIds3;

public final class AdActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SearchView searchView;

  public AdActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView resultList, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.resultList = resultList;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout's root; when attachToParent is true
    // the caller must supply a non-null parent.
    View root = inflater.inflate(LayoutIds6.ad_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdActivitySearchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Field names differ from ids here: resultList is read from content_list and searchView from
      // search_box, so id changes in the layout must be mirrored in these lookups.
      id = ViewIds3.content_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = ViewIds3.search_box;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new AdActivitySearchBinding((ConstraintLayout) rootView, resultList, searchView);
    }
    // Reached only through a break; if content_list exists but search_box does not, the message
    // carries the resource name of search_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
