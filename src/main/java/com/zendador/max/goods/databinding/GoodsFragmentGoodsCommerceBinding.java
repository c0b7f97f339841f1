/*
 * Turns the goodsCommerce layout into a holder of typed view references. inflate builds the views
 * detached, adds the root to a parent only when asked, and hands it to bind. bind checks ten
 * children by id in a fixed order before building the holder, or throws naming the first missing
 * one. The holder keeps the root, the content layout, the indicator, four text views and the view
 * pager as final fields, and getRoot() gives the view to display.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsFragmentGoodsCommerceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Holds the view found under ViewIds5.firstText; textView2 to textView4 hold secondText to
   * fourthText in the same order.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * imageNav, llNav and textView5 are required by bind but not stored on the holder.
   */
  public GoodsFragmentGoodsCommerceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageNav, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayoutCompat llNav, @NonNull MagicIndicator magicIndicator,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.magicIndicator = magicIndicator;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentGoodsCommerceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentGoodsCommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attaching is left to the
    // addView call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(ViewIds.goodsCommerce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentGoodsCommerceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The typed lookups also check the view's class: a view with the right id but another type
    // makes the assignment throw ClassCastException instead of reaching the missing-view error.
    missingId: {
      id = ViewIds5.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = ViewIds5.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds5.llNav;
      LinearLayoutCompat llNav = ViewBindings.findChildViewById(rootView, id);
      if (llNav == null) {
        break missingId;
      }

      id = ViewIds5.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = ViewIds5.firstText;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds5.secondText;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds5.thirdText;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds5.fourthText;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // If fifthText alone is absent, the first eight checks pass and the thrown message names the
      // resource behind ViewIds5.fifthText, so removing it from the layout breaks bind.
      id = ViewIds5.fifthText;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds5.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The five text views share one type, so the compiler cannot catch a swapped argument; the
      // order here fixes which id ends up in which field.
      return new GoodsFragmentGoodsCommerceBinding((ConstraintLayout) rootView, imageNav,
          contentLayout, llNav, magicIndicator, textView1, textView2, textView3, textView4,
          textView5, viewPager);
    }
    // getResourceName yields the full package:type/entry form, so the message shows the id as
    // declared in resources rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
