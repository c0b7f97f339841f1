/*
 * Gives typed, final access to the child views of the order-detail layout, so callers avoid
 * repeated id lookups. Callers use one of the two inflate methods, which inflate the layout
 * resource and pass its root to bind, or call bind directly on a root that is already inflated.
 * bind looks up each required child in a fixed order, builds a nested binding for the included
 * loading view, and only then calls the constructor, so every field is non-null once an instance
 * exists. A missing child stops construction with a NullPointerException that names that child's
 * resource. getRoot returns the same ConstraintLayout that bind received.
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
import com.zendador.business.order.widget.OrderHeaderView;
import com.zendador.max.widget.text.IconTextView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

/**
 * Holds view references only and creates no views of its own, so each instance is tied to the
 * single inflated root that bind received.
 */
public final class BoActivityPcaOrderDetailBinding implements ViewBinding {
  /**
   * The layout's root, the same object that bind casts to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final OrderDetailAddress deliveryAddress;

  @NonNull
  public final OrderDetailExtra extraInfo;

  @NonNull
  public final OrderDetailAddress mailAddress;

  @NonNull
  public final OrderHeaderView headerView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final TextView label;

  @NonNull
  public final OrderDetailGoods goodsInfo;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView title;

  /**
   * A binding for the included loading layout rather than a plain View, so that layout's children
   * are reached through this object.
   */
  @NonNull
  public final BoOrderDetailLoadingViewBinding loading;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView subTitle2;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Only bind calls this, after every lookup has succeeded, so every argument is non-null.
   * Arguments must follow bind's order: several share a type, so swapping two of them would still
   * compile but would bind the wrong view.
   */
  public BoActivityPcaOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull OrderDetailAddress deliveryAddress,
      @NonNull ConstraintLayout contentLayout, @NonNull Space extraSpace,
      @NonNull OrderDetailExtra extraInfo, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull OrderDetailAddress mailAddress,
      @NonNull Space headerSpace, @NonNull OrderHeaderView headerView,
      @NonNull View divider1, @NonNull View divider2, @NonNull FlexboxLayout flexbox,
      @NonNull TextView label, @NonNull AppCompatImageView actionIcon,
      @NonNull ConstraintLayout rootLayout, @NonNull OrderDetailGoods goodsInfo,
      @NonNull View separator, @NonNull AppCompatTextView title,
      @NonNull BoOrderDetailLoadingViewBinding loading, @NonNull IconTextView iconText,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title2,
      @NonNull AppCompatTextView subTitle2, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.deliveryAddress = deliveryAddress;
    this.extraInfo = extraInfo;
    this.mailAddress = mailAddress;
    this.headerView = headerView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.flexbox = flexbox;
    this.label = label;
    this.goodsInfo = goodsInfo;
    this.separator = separator;
    this.title = title;
    this.loading = loading;
    this.iconText = iconText;
    this.subTitle = subTitle;
    this.subTitle2 = subTitle2;
    this.footerText = footerText;
  }
  /**
   * Required by ViewBinding; the returned root is what an activity hands to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes cannot be resolved against a container, and
   * nothing is attached.
   */
  @NonNull
  public static BoActivityPcaOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoActivityPcaOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent still supplies layout params, and
    // inflate returns the layout's own root rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(LayoutIds8.bo_activity_pca_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required child fails at inflation
    // time.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast further down throws ClassCastException, but
   * only after the earlier lookups have succeeded.
   */
  @NonNull
  public static BoActivityPcaOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup uses the labelled block to jump straight to the throw below, with id
    // still holding the id it was searching for. Reaching the return means every lookup succeeded.
    missingId: {
      // id is assigned before each lookup so the error path knows which view failed. For example,
      // if deliveryAddress is absent, id holds ResIds.deliveryAddress when the break runs.
      id = ResIds.bottomSpace;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id, rather than throwing.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = ResIds.deliveryAddress;
      OrderDetailAddress deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = ResIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResIds.extraSpace;
      Space extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
        break missingId;
      }

      id = ResIds.extraInfo;
      OrderDetailExtra extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = ResIds.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = ResIds.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = ResIds.mailAddress;
      OrderDetailAddress mailAddress = ViewBindings.findChildViewById(rootView, id);
      if (mailAddress == null) {
        break missingId;
      }

      id = ResIds.headerSpace;
      Space headerSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerSpace == null) {
        break missingId;
      }

      id = ResIds.headerView;
      OrderHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ResIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ResIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ResIds.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = ResIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResIds.actionIcon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // The root is not looked up by id, so it needs no null check. The same object becomes both
      // rootLayout and the stored rootView.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ResIds.goodsInfo;
      OrderDetailGoods goodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfo == null) {
        break missingId;
      }

      id = ResIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResIds.loading;
      // The included loading layout is found first as a plain View. Its binding's bind call then
      // looks up that layout's own children.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      BoOrderDetailLoadingViewBinding binding_loading = BoOrderDetailLoadingViewBinding.bind(loading);

      id = ResIds.iconText;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = ResIds.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = ResIds.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = ResIds.subTitle2;
      AppCompatTextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = ResIds.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which upholds the @NonNull fields. rootLayout
      // appears twice: as the stored root and as its own parameter.
      return new BoActivityPcaOrderDetailBinding(rootLayout, bottomSpace, deliveryAddress,
          contentLayout, extraSpace, extraInfo, guideline1, guideline2, mailAddress, headerSpace,
          headerView, divider1, divider2, flexbox, label, actionIcon, rootLayout, goodsInfo,
          separator, title, binding_loading, iconText, subTitle, title2, subTitle2, footerText);
    }
    // Reached only through a break above. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception does not force callers to handle a layout mismatch, but it
    // surfaces on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
