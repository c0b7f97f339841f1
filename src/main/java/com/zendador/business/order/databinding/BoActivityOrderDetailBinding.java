/*
 * Wraps the inflated order-detail layout, whose root must be a ConstraintLayout, and exposes
 * selected child views as final fields. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order, throws on the first one absent, then hands everything to
 * the constructor. bind requires more views than the class keeps, so the layout must contain views
 * that callers never reach through a field. The loading section is exposed as a separate binding
 * object built from its container view.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zendador.business.order.widget.OrderDetailAddress;
import com.zendador.business.order.widget.OrderDetailExtra;
import com.zendador.business.order.widget.OrderDetailGoods;
import com.zendador.business.order.widget.OrderDetailProfit;
import com.zendador.max.widget.text.IconTextView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final OrderDetailAddress addressView;

  @NonNull
  public final OrderDetailExtra extraView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final OrderDetailGoods goodsView;

  /**
   * Holds the view found under the centerSpace id; the constructor copies its centerSpace
   * parameter here.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final IconTextView iconText;

  /**
   * Built in bind by wrapping the child with the loadingView id, so callers reach that section
   * through another binding rather than a plain view.
   */
  @NonNull
  public final BoOrderDetailLoadingViewBinding loadingBinding;

  @NonNull
  public final OrderDetailProfit profitView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * Receives every view bind found, in bind's lookup order, plus the root twice (as rootView and
   * rootLayout); only the parameters copied below become fields.
   */
  public BoActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space leadingSpace, @NonNull ConstraintLayout contentLayout,
      @NonNull Space centerSpace, @NonNull OrderDetailProfit profitView,
      @NonNull Space bottomSpace, @NonNull OrderDetailExtra extraView,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull OrderDetailAddress addressView, @NonNull View dividerView,
      @NonNull FlexboxLayout tagLayout, @NonNull TextView textView, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout rootLayout, @NonNull OrderDetailGoods goodsView,
      @NonNull View separatorView, @NonNull AppCompatTextView actionText,
      @NonNull BoOrderDetailLoadingViewBinding loadingBinding, @NonNull IconTextView iconText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.addressView = addressView;
    this.extraView = extraView;
    this.dividerView = dividerView;
    this.goodsView = goodsView;
    this.spacer = centerSpace;
    this.iconText = iconText;
    this.loadingBinding = loadingBinding;
    this.profitView = profitView;
    this.separatorView = separatorView;
    this.statusText = statusText;
    this.tagLayout = tagLayout;
    this.textView = textView;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so the inflater returns the layout root itself
    // rather than parent; a given parent still lets the inflater build matching layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(LayoutIds8.boActivityOrderDetail, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but this branch dereferences it, so attachToParent true requires a
      // non-null parent.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing-view failure leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static BoActivityOrderDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Every successful path returns from inside this block; control only falls out of it through a
    // break, which means a required child was missing.
    missingId: {
      id = ResIds.leadingSpace;
      // findChildViewById returns null when no child carries the id; because lookups run in this
      // order, when several are absent the earliest in the sequence is the one reported.
      Space leadingSpace = ViewBindings.findChildViewById(rootView, id);
      if (leadingSpace == null) {
        break missingId;
      }

      id = ResIds.detailContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResIds.centerSpace;
      Space centerSpace = ViewBindings.findChildViewById(rootView, id);
      if (centerSpace == null) {
        break missingId;
      }

      id = ResIds.profitView;
      OrderDetailProfit profitView = ViewBindings.findChildViewById(rootView, id);
      if (profitView == null) {
        break missingId;
      }

      id = ResIds.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = ResIds.extraView;
      OrderDetailExtra extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = ResIds.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResIds.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResIds.addressView;
      OrderDetailAddress addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = ResIds.detailDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResIds.tagLayout;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = ResIds.detailText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResIds.detailIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root itself serves as rootLayout without a lookup; if it is not a ConstraintLayout
      // this cast throws ClassCastException before the remaining lookups run, instead of the
      // missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ResIds.goodsView;
      OrderDetailGoods goodsView = ViewBindings.findChildViewById(rootView, id);
      if (goodsView == null) {
        break missingId;
      }

      id = ResIds.detailSeparator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResIds.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ResIds.loadingView;
      // Only the loading container is checked here; it is then passed to
      // BoOrderDetailLoadingViewBinding.bind, and that class decides what happens if its inner
      // children are missing.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      BoOrderDetailLoadingViewBinding loadingBinding = BoOrderDetailLoadingViewBinding.bind(loadingView);

      id = ResIds.iconText;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = ResIds.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResIds.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rootLayout refer to the same object.
      return new BoActivityOrderDetailBinding((ConstraintLayout) rootView, leadingSpace,
          contentLayout, centerSpace, profitView, bottomSpace, extraView, startGuideline,
          endGuideline, addressView, dividerView, tagLayout, textView, iconImage, rootLayout,
          goodsView, separatorView, actionText, loadingBinding, iconText, statusText, priceText);
    }
    // Reached only through a break; turns the numeric id of the first missing view into its
    // resource name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
