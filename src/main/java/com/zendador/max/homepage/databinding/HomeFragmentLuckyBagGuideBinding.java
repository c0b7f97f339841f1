/*
 * Binds the home_fragment_lucky_bag_guide layout, rooted in a LinearLayout, to typed fields.
 * inflate delegates to bind, which checks five children in order: icon text, guide view, list,
 * guide container and guide text. It builds the instance only if all five are present. The first
 * absent child aborts the remaining lookups with a NullPointerException naming its id.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.IconTextView;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeFragmentLuckyBagGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final RecyclerView list;

  /**
   * bind reaches this only after all five lookups have returned non-null views from the same root.
   */
  public HomeFragmentLuckyBagGuideBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView iconText, @NonNull View guideView, @NonNull RecyclerView list,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView guideText) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentLuckyBagGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentLuckyBagGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root rather than the parent the inflater
    // would return when attaching.
    View root = inflater.inflate(LayoutIds4.home_fragment_lucky_bag_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentLuckyBagGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds7.iconText;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = ViewIds7.guideView;
      // Typed as plain View, so any widget class carrying this id passes the check.
      View guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = ViewIds7.recyclerView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds7.guideContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Lookups are scoped to this root's descendants, so the contentText id, also bound by other
      // layouts here, only matches inside this layout.
      id = ViewIds7.contentText;
      AppCompatTextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so a missing view is reported
      // before a root-type mismatch.
      return new HomeFragmentLuckyBagGuideBinding((LinearLayout) rootView, iconText, guideView, list,
          container, guideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
