/*
 * Wraps the order-list layout, whose root must be a ConstraintLayout, and keeps its tab indicator
 * and ViewPager2 as fields. Both inflate overloads end in bind. bind finds six children by id in a
 * fixed order and throws, naming the first one missing. An icon image and a title text are among
 * those six but are not kept as fields.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoActivityOrderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the listContentLayout id, so it is a child ConstraintLayout and a different object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  public BoActivityOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull ConstraintLayout contentLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root; parent, when given,
    // only shapes layout params until the explicit addView below.
    View root = inflater.inflate(LayoutIds8.boActivityOrderList, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoActivityOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the child that was
    // absent.
    missingId: {
      id = ResIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResIds.listContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResIds.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = ResIds.listIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResIds.listTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout, and this
      // happens only after all six lookups have succeeded.
      return new BoActivityOrderListBinding((ConstraintLayout) rootView, dividerView, contentLayout,
          magicIndicator, iconImage, titleText, viewPager);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
