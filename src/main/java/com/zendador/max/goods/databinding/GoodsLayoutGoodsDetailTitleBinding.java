/*
 * Binds the goods detail title section to typed references for its header, price, tag and info
 * containers and for its many text views and its icon image. The layout is inflated directly into
 * a required parent, and bind then searches that parent's subtree, so the binding's root is the
 * parent. bind checks each required id in turn and stops at the first one missing, throwing a
 * NullPointerException that names it. The constructor's parameter order follows the order of the
 * lookups, while the fields are declared alphabetically, so assignments map by name rather than by
 * position.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.detail.ui.view.GoodsDetailHintTextView;
import com.zendador.max.widget.text.LineSpaceTextView;

import java.util.Objects;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * Instances are immutable: each field is final and set once from the matching constructor
 * argument.
 */
public final class GoodsLayoutGoodsDetailTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatTextView couponText;

  @NonNull
  public final LineSpaceTextView descriptionText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final GoodsDetailHintTextView hintText;

  @NonNull
  public final AppCompatTextView originPriceText;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView reviewText;

  @NonNull
  public final AppCompatTextView salesText;

  @NonNull
  public final AppCompatTextView shippingText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final AppCompatTextView titleText;

  public GoodsLayoutGoodsDetailTitleBinding(@NonNull View rootView,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout priceLayout, @NonNull LinearLayout tagLayout,
      @NonNull LinearLayoutCompat infoLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView unusedText, @NonNull AppCompatTextView originPriceText,
      @NonNull AppCompatTextView salesText, @NonNull AppCompatTextView shippingText,
      @NonNull LineSpaceTextView descriptionText, @NonNull GoodsDetailHintTextView hintText,
      @NonNull AppCompatTextView couponText, @NonNull AppCompatTextView ratingText,
      @NonNull AppCompatTextView reviewText, @NonNull AppCompatTextView badgeText) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.couponText = couponText;
    this.descriptionText = descriptionText;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.infoLayout = infoLayout;
    this.hintText = hintText;
    this.originPriceText = originPriceText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.salesText = salesText;
    this.shippingText = shippingText;
    this.subtitleText = subtitleText;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is merged into the caller's container, so a null parent is rejected up front with
    // the message "parent".
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent makes the inflater return parent itself, so bind below works on the
    // container, not on a separate root.
    inflater.inflate(ViewIds.layoutGoodsDetailTitle, parent);
    // bind walks parent's children, so views already in parent with the same ids as the layout's
    // can be found first.
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailTitleBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    missingId: {
      // Containers are resolved first, then the text views from title down to badge; when several
      // views are missing, the earliest in this order is the one reported.
      id = ViewIds5.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds5.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds5.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = ViewIds5.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = ViewIds5.infoLayout;
      LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds5.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds5.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds5.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // This view is required like the others; if it is absent, bind fails here even when every
      // other view is present.
      id = ViewIds5.unusedText;
      AppCompatTextView unusedText = ViewBindings.findChildViewById(rootView, id);
      if (unusedText == null) {
        break missingId;
      }

      id = ViewIds5.originPriceText;
      AppCompatTextView originPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originPriceText == null) {
        break missingId;
      }

      id = ViewIds5.salesText;
      AppCompatTextView salesText = ViewBindings.findChildViewById(rootView, id);
      if (salesText == null) {
        break missingId;
      }

      id = ViewIds5.shippingText;
      AppCompatTextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      id = ViewIds5.descriptionText;
      // The generic return is cast to LineSpaceTextView on assignment, so a view of another type
      // here throws ClassCastException instead of breaking out.
      LineSpaceTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds5.hintText;
      GoodsDetailHintTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds5.couponText;
      AppCompatTextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = ViewIds5.ratingText;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ViewIds5.reviewText;
      AppCompatTextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = ViewIds5.badgeText;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view; the arguments follow the constructor's
      // parameter order, which matches the lookup order.
      return new GoodsLayoutGoodsDetailTitleBinding(rootView, iconImage, headerLayout,
          priceLayout, tagLayout, infoLayout, titleText, subtitleText, priceText, unusedText,
          originPriceText, salesText, shippingText, descriptionText, hintText, couponText,
          ratingText, reviewText, badgeText);
    }
    // getResourceName gives the full package:type/entry name for the message and throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
