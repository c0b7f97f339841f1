/*
 * Binds the bo_activity_cart_goods layout, whose ConstraintLayout root holds an inner goods
 * container, an IconTextView, an image, a MagicIndicator, a text view and a ViewPager2. The
 * inflate overloads build the tree and hand it to bind, which fetches six children in order and
 * throws on the first missing one. Every view except the inner container is kept as a field.
 * goodsInternal must exist for bind to succeed, but it is not stored.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.max.widget.text.IconTextView;
import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoActivityCartGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final ImageView goodsImage;

  /**
   * Looked up with a different id constant from the indicators in the after-sale and sample list
   * bindings, while goodsPager shares their pager id.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatTextView goodsText;

  @NonNull
  public final ViewPager2 goodsPager;

  public BoActivityCartGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goodsInternal, @NonNull IconTextView iconText,
      @NonNull ImageView goodsImage, @NonNull MagicIndicator indicator,
      @NonNull AppCompatTextView goodsText, @NonNull ViewPager2 goodsPager) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.goodsImage = goodsImage;
    this.indicator = indicator;
    this.goodsText = goodsText;
    this.goodsPager = goodsPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoActivityCartGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoActivityCartGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind requires; attaching is done
    // by hand just after.
    View root = inflater.inflate(LayoutIds8.bo_activity_cart_goods, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoActivityCartGoodsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. It is read only after a break, to name the missing view.
    int id;
    missingId: {
      id = ResIds.resourceId38;
      ConstraintLayout goodsInternal = ViewBindings.findChildViewById(rootView, id);
      if (goodsInternal == null) {
        break missingId;
      }

      id = ResIds.resourceId116;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = ResIds.resourceId66;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = ResIds.resourceId89;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ResIds.resourceId209;
      AppCompatTextView goodsText = ViewBindings.findChildViewById(rootView, id);
      if (goodsText == null) {
        break missingId;
      }

      id = ResIds.resourceId214;
      ViewPager2 goodsPager = ViewBindings.findChildViewById(rootView, id);
      if (goodsPager == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views. The root must be a
      // ConstraintLayout, or the cast throws.
      return new BoActivityCartGoodsBinding((ConstraintLayout) rootView, goodsInternal, iconText,
          goodsImage, indicator, goodsText, goodsPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
