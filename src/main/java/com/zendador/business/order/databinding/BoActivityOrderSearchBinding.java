/*
 * Wraps the order-search layout: an edit field with clear and cancel controls, a tab indicator and
 * a ViewPager2, all under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * locates nine children by id in a fixed order, throws on the first one missing, and passes them
 * to the constructor. The constructor keeps only some of them as fields.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoActivityOrderSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the dividerView id, the same id the order-list binding uses for its divider field.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatEditText searchEdit;

  /**
   * Found under the searchDividerView id.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * contentLayout and searchBox must be found by bind and are passed here, but they are not
   * stored, so callers reach them only through lookups on rootView.
   */
  public BoActivityOrderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull MagicIndicator magicIndicator,
      @NonNull View topView, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout searchBox, @NonNull AppCompatTextView cancelText,
      @NonNull AppCompatImageView clearIcon, @NonNull AppCompatEditText searchEdit,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.magicIndicator = magicIndicator;
    this.topView = topView;
    this.cancelText = cancelText;
    this.clearIcon = clearIcon;
    this.searchEdit = searchEdit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind; parent, if present, only
    // informs layout params until addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds8.boActivityOrderSearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoActivityOrderSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first; on a null result the break skips the constructor call and
    // leaves id pointing at the missing child.
    missingId: {
      id = ResIds.dividerView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = ResIds.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = ResIds.searchDividerView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = ResIds.searchContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // searchBox is only checked for presence; if it is absent, bind still throws even though no
      // field exposes it.
      id = ResIds.searchBox;
      FrameLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = ResIds.cancelText;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = ResIds.clearIcon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = ResIds.searchEdit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = ResIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, but
      // only after every lookup has passed.
      return new BoActivityOrderSearchBinding((ConstraintLayout) rootView, bottomView,
          magicIndicator, topView, contentLayout, searchBox, cancelText, clearIcon, searchEdit,
          viewPager);
    }
    // Resolves the first missing id to its resource name so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
