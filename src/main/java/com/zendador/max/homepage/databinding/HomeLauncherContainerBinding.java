/*
 * Binds the home_launcher_container layout: a FrameLayout root holding a title text, a
 * LinearLayoutCompat tab container, a ViewPager2 and a hint text, each exposed as a field. inflate
 * builds the tree and calls bind, which looks these up in the order tv_title, view_tab_container,
 * viewpager, tv_hint. The first id not found ends binding with a NullPointerException that names
 * it, so a binding built by bind never holds a null view.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class HomeLauncherContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayoutCompat viewTabContainer;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final AppCompatTextView tvHint;

  public HomeLauncherContainerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull LinearLayoutCompat viewTabContainer,
      @NonNull ViewPager2 viewpager, @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewTabContainer = viewTabContainer;
    this.viewpager = viewpager;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLauncherContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLauncherContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds4.home_launcher_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLauncherContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds7.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds7.view_tab_container;
      LinearLayoutCompat viewTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewTabContainer == null) {
        break missingId;
      }

      // Each lookup overwrites id first. If tv_title and view_tab_container exist but viewpager is
      // absent, the break leaves id at viewpager and tv_hint is never searched.
      id = ViewIds7.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = ViewIds7.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Built only after all four lookups return non-null. The cast needs the layout root to be a
      // FrameLayout.
      return new HomeLauncherContainerBinding((FrameLayout) rootView, tvTitle,
          viewTabContainer, viewpager, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
