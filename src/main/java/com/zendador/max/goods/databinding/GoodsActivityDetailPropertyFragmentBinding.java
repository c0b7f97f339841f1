/*
 * Holds typed references to the views of the goods_activity_detail_property_fragment layout, whose
 * root must be a LinearLayout. Callers either inflate through inflate, which always inflates
 * detached and then runs bind, or wrap an existing view with bind. Because bind throws instead of
 * building a partial binding, every field is non-null once an instance exists.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.R;

/**
 * Binding for the goods property sheet: the property list and the button that closes it.
 */
public final class GoodsActivityDetailPropertyFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView button;

  public GoodsActivityDetailPropertyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView button) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityDetailPropertyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityDetailPropertyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand still gives it layout params
    // from parent, and lets bind work on the root itself. Passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.goods_activity_detail_property_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityDetailPropertyFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on failure it still holds the id of the first view
    // that was not found.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      id = R.id.button;
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button != null) {
        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new GoodsActivityDetailPropertyFragmentBinding((LinearLayout) rootView, recyclerView, button);
      }
    }
    // Example: a layout that lacks the button arrives here with id equal to R.id.button, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
