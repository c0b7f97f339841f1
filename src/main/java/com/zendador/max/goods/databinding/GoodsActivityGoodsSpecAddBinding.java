/*
 * Binds one inflated layout that holds a button, a scroll view and nested linear layouts, and
 * exposes them as typed fields. The inflate overloads create the view tree and pass its root to
 * bind, which resolves five children in a fixed order and throws on the first absent one. A
 * binding therefore only exists once every lookup has succeeded, and getRoot returns the root that
 * bind was given.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityGoodsSpecAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RoundButton button;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Arguments arrive already null-checked by bind; the order here matches the order of the lookups
   * in bind.
   */
  public GoodsActivityGoodsSpecAddBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout frameLayout, @NonNull RoundButton button,
      @NonNull LinearLayout llAddCommodity, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout linearLayout) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.button = button;
    this.scrollView = scrollView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsActivityGoodsSpecAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityGoodsSpecAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, which makes it return the inflated root
    // itself; the optional addView below then does the attaching so bind always receives that
    // root.
    View root = inflater.inflate(ViewIds.goods_activity_goods_spec_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityGoodsSpecAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, leaving id set to the id it was looking for,
    // which the code after the block reports.
    missingId: {
      id = ViewIds5.spec_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds5.round_button;
      RoundButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds5.ll_add_commodity;
      // The two LinearLayout lookups use different ids, ll_add_commodity and linear_layout, so
      // both must be present in the tree even though they share a type.
      LinearLayout llAddCommodity = ViewBindings.findChildViewById(rootView, id);
      if (llAddCommodity == null) {
        break missingId;
      }

      id = ViewIds5.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds5.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new GoodsActivityGoodsSpecAddBinding((ConstraintLayout) rootView, frameLayout, button,
          llAddCommodity, scrollView, linearLayout);
    }
    // The numeric id is turned into its resource name for the message, and the exception is thrown
    // only on the break path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
