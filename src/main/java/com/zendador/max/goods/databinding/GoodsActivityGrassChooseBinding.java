/*
 * Binds a small layout with a fragment container, a line view and a text view beneath a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which checks the three
 * children in order and throws naming the first id it cannot find. Callers get the root from
 * getRoot and the text view as a field.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityGrassChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  /**
   * Receives the three children bind found; all three must be non-null, because bind never calls
   * this with a missing view.
   */
  public GoodsActivityGrassChooseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FragmentContainerView fragmentContainer, @NonNull View lineView,
      @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsActivityGrassChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityGrassChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching, if asked for,
    // happens separately through addView.
    View root = inflater.inflate(ViewIds.goods_activity_grass_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityGrassChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order fragment_container, line_view, hint_text_view, and the first null
    // one leaves the block with id pointing at it.
    missingId: {
      id = ViewIds5.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds5.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = ViewIds5.hint_text_view;
      // The hint_text_view id fills the field named textView.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout; any other root type
      // throws ClassCastException here.
      return new GoodsActivityGrassChooseBinding((ConstraintLayout) rootView, fragmentContainer,
          lineView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
