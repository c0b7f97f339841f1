/*
 * Binds a layout with a top bar holding a search field and icon, plus a MagicIndicator and a
 * ViewPager2 below it. inflate creates the tree and passes its root to bind, which resolves five
 * children in order and throws on the first missing one. The indicator and pager are exposed side
 * by side as fields, so a caller can link them once the binding exists.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityGrassListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * All six views come from bind after null checks; cl_top_bar is looked up first and the search
   * views after it.
   */
  public GoodsActivityGrassListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clTopBar, @NonNull AppCompatEditText searchEditText,
      @NonNull AppCompatImageView searchView, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.searchEditText = searchEditText;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsActivityGrassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is left to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityGrassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's root; when attachToParent is
    // true the root is added to parent afterwards.
    View root = inflater.inflate(ViewIds.goods_activity_grass_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityGrassListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and leaves id naming that lookup for the exception
    // after it.
    missingId: {
      id = ViewIds5.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = ViewIds5.search_edit_text;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = ViewIds5.search_image_view;
      AppCompatImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The indicator and pager are looked up separately by their own ids; bind does not connect
      // them.
      id = ViewIds5.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = ViewIds5.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all five lookups have succeeded; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new GoodsActivityGrassListBinding((ConstraintLayout) rootView, clTopBar, searchEditText,
          searchView, magicIndicator, viewPager);
    }
    // The id left in id by the break is converted to its resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
