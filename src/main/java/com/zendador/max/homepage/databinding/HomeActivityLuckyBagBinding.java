/*
 * Binds the lucky bag activity layout to typed view references. inflate builds the view tree from
 * LayoutIds.home_activity_lucky_bag and passes its root to bind. bind looks up twelve required
 * children by ID in a fixed order and builds the binding only if every one is found. getRoot then
 * returns the ConstraintLayout root. Callers either inflate a new tree or call bind on one that
 * already exists.
 */
package com.zendador.max.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.max.widget.button.RoundButton;
import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class HomeActivityLuckyBagBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so the layout's top-level view must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundButton button;

  @NonNull
  public final RoundButton button2;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final FrameLayout linearLayout12;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Arguments are matched only by position, and several share a type (two RoundButtons, two
   * FrameLayouts, three text views), so a swapped pair in bind's call would still compile and bind
   * the wrong views.
   */
  public HomeActivityLuckyBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton button, @NonNull RoundButton button2, @NonNull FrameLayout view,
      @NonNull MagicIndicator indicator, @NonNull View lineView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout linearLayout12,
      @NonNull LinearLayout linearLayout13, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.button = button;
    this.button2 = button2;
    this.indicator = indicator;
    this.linearLayout12 = linearLayout12;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because inflate with true would
    // return the parent rather than the layout's own root. The parent, if given, only supplies
    // layout params, and the addView below does the attaching.
    View root = inflater.inflate(LayoutIds.home_activity_lucky_bag, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityLuckyBagBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. The first null result breaks out of this
    // labeled block with id still naming that view, so the later lookups are skipped. If several
    // views are missing, only the first in this order is reported.
    missingId: {
      id = ViewIds.lucky_bag_button;
      // findChildViewById searches the root's descendants and returns null rather than throwing
      // when no view has the ID.
      RoundButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.lucky_bag_second_button;
      RoundButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = ViewIds.lucky_bag_frame;
      FrameLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds.lucky_bag_indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.lucky_bag_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = ViewIds.lucky_bag_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.lucky_bag_frame_container;
      FrameLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = ViewIds.lucky_bag_linear_layout;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = ViewIds.lucky_bag_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.lucky_bag_second_text;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.lucky_bag_third_text;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.lucky_bag_view_pager;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new HomeActivityLuckyBagBinding((ConstraintLayout) rootView, button, button2, view,
          indicator, lineView, constraintLayout, linearLayout12, linearLayout13, textView, textView2,
          textView3, viewPager2);
    }
    // Turns the failing numeric ID into its package:type/entry resource name so the exception
    // message names the view. getResourceName throws Resources.NotFoundException if the root's
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
