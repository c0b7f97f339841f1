/*
 * Wraps one inflated order item layout and holds typed references to its child views, so callers
 * reach them through final fields instead of repeated lookups. Callers get an instance from
 * inflate, which inflates the layout and hands the new root to bind, or they call bind directly on
 * a view already inflated from the same layout. bind resolves each required child by id in a fixed
 * order. It either builds the binding or throws with the resource name of the first id it could
 * not find. The root must be a ConstraintLayout, since bind casts it before building.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.business.order.widget.cps.CpsSpecialLiveAllowanceView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoCpsOrderItemBinding implements ViewBinding {

  /**
   * Root of the inflated layout, returned by getRoot; distinct from rootLayout, which is a child
   * found under its own id.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final YzImgView goodsImage;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final CpsSpecialLiveAllowanceView liveAllowanceView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Stores views that bind has already resolved; it does no lookups or null checks of its own.
   */
  public BoCpsOrderItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout priceLayout,
      @NonNull YzImgView goodsImage, @NonNull ImageView statusIcon,
      @NonNull ConstraintLayout actionLayout, @NonNull CpsSpecialLiveAllowanceView liveAllowanceView,
      @NonNull LinearLayout bottomLayout, @NonNull View specialLiveBg
      , @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView countText) {
    this.rootView = root;
    this.rootLayout = rootLayout;
    this.priceLayout = priceLayout;
    this.goodsImage = goodsImage;
    this.statusIcon = statusIcon;
    this.actionLayout = actionLayout;
    this.liveAllowanceView = liveAllowanceView;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoCpsOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoCpsOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching, so the returned view is the new root and not parent. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds8.cpsOrderItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoCpsOrderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it names exactly the view that failed.
    // Lookups run in a fixed order, so when several views are missing only the first in this order
    // is reported. findChildViewById searches the children of rootView, not rootView itself.
    missingId:
    {
      id = ResIds.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = ResIds.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = ResIds.goodsImage;
      YzImgView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = ResIds.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ResIds.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ResIds.liveAllowanceView;
      CpsSpecialLiveAllowanceView liveAllowanceView = ViewBindings.findChildViewById(rootView, id);
      if (liveAllowanceView == null) {
        break missingId;
      }

      id = ResIds.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResIds.specialLiveBg;
      View specialLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (specialLiveBg == null) {
        break missingId;
      }

      id = ResIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResIds.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResIds.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResIds.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BoCpsOrderItemBinding((ConstraintLayout) rootView, rootLayout, priceLayout,
          goodsImage, statusIcon,
          actionLayout, liveAllowanceView, bottomLayout, specialLiveBg
          , titleText, subtitleText, priceText,
          countText);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if goodsImage is absent but rootLayout and priceLayout were found, id still holds
    // ResIds.goodsImage and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
