/*
 * Turns the bo_acitvity_after_sale_list layout into a typed holder of its root ConstraintLayout, a
 * MagicIndicator and a ViewPager2. Both inflate overloads end in bind, and a caller can also hand
 * an already inflated root to bind directly. bind looks up each required child by id and throws if
 * one is absent, so a returned instance always has every field set.
 */
package com.zendador.business.order.databinding;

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

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoAcitvityAfterSaleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  public BoAcitvityAfterSaleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoAcitvityAfterSaleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoAcitvityAfterSaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent,
    // which is the view bind needs. Passing parent still lets its layout params apply, and
    // attaching is done by hand below.
    View root = inflater.inflate(LayoutIds8.bo_acitvity_after_sale_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoAcitvityAfterSaleListBinding bind(@NonNull View rootView) {
    // id always holds the id tried last, so when a lookup fails the message below names that exact
    // view; for example, an indicator that is found with no pager reports resourceId214's name.
    int id;
    missingId: {
      id = ResIds.resourceId233;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ResIds.resourceId214;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new BoAcitvityAfterSaleListBinding((ConstraintLayout) rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
