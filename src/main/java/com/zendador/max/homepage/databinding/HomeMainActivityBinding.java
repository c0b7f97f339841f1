/*
 * Wraps the views of the home main layout in one object. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up the pager, the navigation view and the
 * bottom tip container by id, then builds the binding. Callers reach the pager and navigation view
 * through public final fields and the root through getRoot. A missing child stops binding with a
 * NullPointerException that names its id.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.max.bottomtab.PageNavigationView;
import com.zendador.max.widget.dialog.CustomBottomTipView;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeMainActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final PageNavigationView navigationView;

  public HomeMainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pagerView, @NonNull ConstraintLayout rootContainer,
      @NonNull PageNavigationView navigationView, @NonNull CustomBottomTipView bottomTipContainer) {
    this.rootView = rootView;
    this.pagerView = pagerView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams, and the
    // view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the inflater returns the layout's own root for bind
    // to use. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds4.home_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds7.pager_view;
      ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      // findChildViewById skips the view it is called on, so the root is taken by cast instead. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = ViewIds7.navigation_view;
      PageNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = ViewIds7.bottom_tip_container;
      CustomBottomTipView bottomTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipContainer == null) {
        break missingId;
      }

      return new HomeMainActivityBinding((ConstraintLayout) rootView, pagerView, rootContainer,
          navigationView, bottomTipContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
