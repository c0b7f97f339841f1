/*
 * Inflates or wraps the video window screen layout, which pairs an indicator with a ViewPager2,
 * and returns both as typed fields. inflate and inflateInto lead to bind, which looks up the
 * indicator first and the pager second, throwing a NullPointerException that names the first
 * absent id; the root must be a ConstraintLayout for the final cast.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/** Generated view binding for `goods_activity_video_window`. */
public final class GoodsActivityVideoWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  public GoodsActivityVideoWindowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MagicIndicator indicator, @NonNull ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.indicator = indicator;
    this.pager = pager;
  }

  @NonNull
  public static GoodsActivityVideoWindowBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached by addView below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(ViewIds.goods_activity_video_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityVideoWindowBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, the indicator check breaks first, so the message names the
    // indicator id only.
    missingId: {
      id = ViewIds5.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds5.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new GoodsActivityVideoWindowBinding((ConstraintLayout) rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoodsActivityVideoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
