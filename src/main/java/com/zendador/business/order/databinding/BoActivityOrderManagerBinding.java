/*
 * Wraps the order-manager layout: a LinearLayout root holding a header with a back control and a
 * ViewPager2. bind finds the header container and wraps it in its own binding, then finds the
 * pager. Both inflate overloads end in bind.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoActivityOrderManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoCommonTitleWithBackBinding titleBinding;

  @NonNull
  public final ViewPager2 viewPager;

  public BoActivityOrderManagerBinding(@NonNull LinearLayout rootView,
      @NonNull BoCommonTitleWithBackBinding titleBinding, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoActivityOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoActivityOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so bind always receives the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds8.boActivityOrderManager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoActivityOrderManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResIds.titleBar;
      // The titleBar child is fetched as a plain View and wrapped below, so titleBinding exposes
      // the header through a separate binding rather than through direct fields.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      BoCommonTitleWithBackBinding titleBinding = BoCommonTitleWithBackBinding.bind(titleView);

      id = ResIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new BoActivityOrderManagerBinding((LinearLayout) rootView, titleBinding, viewPager);
    }
    // id still holds whichever of titleBar or viewPager was missing, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
