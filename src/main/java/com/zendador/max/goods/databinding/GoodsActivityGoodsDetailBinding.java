/*
 * Binds the goods detail screen's layout to typed view references. inflate builds the view tree
 * from ViewIds.goods_activity_goods_detail and hands its root to bind. bind looks up each required
 * child by an id from ViewIds5, in a fixed order inside one labeled block, and passes the results
 * to the constructor. The first id that resolves to null stops the search and becomes a
 * NullPointerException naming that resource. Callers then use getRoot for the ConstraintLayout to
 * display and the public final fields to reach child views without further lookups.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zendador.max.goods.detail.ui.view.GoodsDetailActivity618;
import com.zendador.max.goods.detail.ui.view.GoodsDetailActivityView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailBuyMoreView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailChannelTipView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailExpressView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailInfoView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailLiveCard;
import com.zendador.max.goods.detail.ui.view.GoodsDetailMoreView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailPicView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailPromotionView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailPropertyView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailQualificationView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailSaleShopView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailShopView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailSkeletonView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailSpecView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailStickView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailTitleGuangBView;
import com.zendador.max.goods.detail.ui.view.GoodsDetailTitleView;
import com.zendador.max.goods.detail.ui.view.bottom.GoodsDetailBottomView;
import com.zendador.max.widget.container.ScaleViewGroup;
import com.zendador.max.widget.dialog.CustomBottomTipView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; inflating the layout again needs a new instance.
 */
public final class GoodsActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, the same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Shares its type with rootView, so the compiler cannot catch the two being swapped in the
   * constructor's argument list; only the argument order in bind keeps them apart.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GoodsDetailActivity618 activity618View;

  @NonNull
  public final GoodsDetailActivityView activityView;

  @NonNull
  public final GoodsDetailBottomView bottomView;

  @NonNull
  public final GoodsDetailBuyMoreView buyMoreView;

  @NonNull
  public final GoodsDetailChannelTipView channelTipView;

  @NonNull
  public final GoodsDetailExpressView expressView;

  @NonNull
  public final GoodsDetailTitleGuangBView goodsTitleGuangBView;

  /**
   * AppCompatImageView is a subclass of ImageView, so this view and ivLabelIcon can also be
   * swapped in an argument list without a compile error.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GoodsDetailInfoView infoView;

  @NonNull
  public final ImageView ivLabelIcon;

  @NonNull
  public final GoodsDetailLiveCard liveCard;

  @NonNull
  public final GoodsDetailMoreView moreView;

  @NonNull
  public final GoodsDetailPicView picView;

  @NonNull
  public final GoodsDetailPromotionView promotionView;

  @NonNull
  public final GoodsDetailPropertyView propertyView;

  @NonNull
  public final GoodsDetailQualificationView qualificationView;

  @NonNull
  public final ScaleViewGroup rootRelativeLayout;

  @NonNull
  public final GoodsDetailSaleShopView saleShopView;

  @NonNull
  public final ConsecutiveScrollerLayout scrollableView;

  @NonNull
  public final GoodsDetailShopView shopView;

  @NonNull
  public final GoodsDetailSkeletonView skeletonView;

  @NonNull
  public final GoodsDetailSpecView specView;

  @NonNull
  public final GoodsDetailStickView stickView;

  @NonNull
  public final GoodsDetailTitleView titleView;

  public GoodsActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsDetailBuyMoreView buyMoreView, @NonNull GoodsDetailActivity618 activity618View,
      @NonNull GoodsDetailBottomView bottomView,
      @NonNull GoodsDetailChannelTipView channelTipView,
      @NonNull ConstraintLayout contentLayout, @NonNull GoodsDetailSkeletonView skeletonView,
      @NonNull GoodsDetailExpressView expressView,
      @NonNull GoodsDetailTitleGuangBView goodsTitleGuangBView,
      @NonNull AppCompatImageView ivClose, @NonNull GoodsDetailInfoView infoView,
      @NonNull ImageView ivLabelIcon, @NonNull GoodsDetailLiveCard liveCard,
      @NonNull GoodsDetailMoreView moreView, @NonNull NestedScrollView nestedScrollView,
      @NonNull GoodsDetailPicView picView, @NonNull View placeholderLayout,
      @NonNull GoodsDetailPromotionView promotionView,
      @NonNull GoodsDetailPropertyView propertyView,
      @NonNull GoodsDetailQualificationView qualificationView,
      @NonNull ScaleViewGroup rootRelativeLayout,
      @NonNull ConsecutiveScrollerLayout scrollableView,
      @NonNull GoodsDetailSaleShopView saleShopView, @NonNull GoodsDetailShopView shopView,
      @NonNull GoodsDetailSpecView specView, @NonNull GoodsDetailStickView stickView,
      @NonNull GoodsDetailActivityView activityView,
      @NonNull CustomBottomTipView bottomViewTipView,
      @NonNull GoodsDetailTitleView titleView) {
    this.rootView = rootView;
    this.buyMoreView = buyMoreView;
    this.activity618View = activity618View;
    this.bottomView = bottomView;
    this.channelTipView = channelTipView;
    this.contentLayout = contentLayout;
    this.skeletonView = skeletonView;
    this.expressView = expressView;
    this.goodsTitleGuangBView = goodsTitleGuangBView;
    this.ivClose = ivClose;
    this.infoView = infoView;
    this.ivLabelIcon = ivLabelIcon;
    this.liveCard = liveCard;
    this.moreView = moreView;
    this.picView = picView;
    this.promotionView = promotionView;
    this.propertyView = propertyView;
    this.qualificationView = qualificationView;
    this.rootRelativeLayout = rootRelativeLayout;
    this.scrollableView = scrollableView;
    this.saleShopView = saleShopView;
    this.shopView = shopView;
    this.specView = specView;
    this.stickView = stickView;
    this.activityView = activityView;
    this.titleView = titleView;
  }

  /**
   * Satisfies ViewBinding with a covariant ConstraintLayout return, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflater builds no layout params for the root from a parent, and
   * nothing is attached; the caller must add getRoot to a window or container itself.
   */
  @NonNull
  public static GoodsActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attachment is always
    // requested as false here and done by hand below, because inflating with attach set to true
    // would return the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(ViewIds.goods_activity_goods_detail, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException. The view is attached before bind runs, so if bind then throws for a
    // missing child, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout.
   * ViewBindings.findChildViewById searches the views below rootView, and each result is checked
   * for null before the next id is tried.
   */
  @NonNull
  public static GoodsActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed; each step stores the id before its lookup for exactly that reason.
    int id;
    // Any break leaves the block and falls through to the throw below; reaching the return at the
    // end of the block means all 28 lookups succeeded.
    missingId: {
      id = ViewIds5.buyMoreView;
      // The generic return type is inferred from this declaration, so a view that has the id but
      // is of another class fails here with a ClassCastException instead of reaching the null
      // check.
      GoodsDetailBuyMoreView buyMoreView = ViewBindings.findChildViewById(rootView, id);
      if (buyMoreView == null) {
        break missingId;
      }

      id = ViewIds5.activity618View;
      GoodsDetailActivity618 activity618View = ViewBindings.findChildViewById(rootView, id);
      if (activity618View == null) {
        break missingId;
      }

      id = ViewIds5.bottomView;
      GoodsDetailBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = ViewIds5.channelTipView;
      GoodsDetailChannelTipView channelTipView = ViewBindings.findChildViewById(rootView, id);
      if (channelTipView == null) {
        break missingId;
      }

      // contentLayout is looked up separately from the root even though both are ConstraintLayout;
      // the root itself is never matched by these lookups, only views below it.
      id = ViewIds5.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds5.skeletonView;
      GoodsDetailSkeletonView skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = ViewIds5.expressView;
      GoodsDetailExpressView expressView = ViewBindings.findChildViewById(rootView, id);
      if (expressView == null) {
        break missingId;
      }

      id = ViewIds5.goodsTitleGuangBView;
      GoodsDetailTitleGuangBView goodsTitleGuangBView = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleGuangBView == null) {
        break missingId;
      }

      // Order decides the message: if both ivClose and titleView were absent, the exception would
      // name ivClose, because it is checked first and the block is left at once.
      id = ViewIds5.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds5.infoView;
      GoodsDetailInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = ViewIds5.ivLabelIcon;
      ImageView ivLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelIcon == null) {
        break missingId;
      }

      id = ViewIds5.liveCard;
      GoodsDetailLiveCard liveCard = ViewBindings.findChildViewById(rootView, id);
      if (liveCard == null) {
        break missingId;
      }

      id = ViewIds5.moreView;
      GoodsDetailMoreView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = ViewIds5.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds5.picView;
      GoodsDetailPicView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      // Looked up as a plain View, so a widget of any class with this id passes; only its presence
      // is checked.
      id = ViewIds5.placeholderLayout;
      View placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      id = ViewIds5.promotionView;
      GoodsDetailPromotionView promotionView = ViewBindings.findChildViewById(rootView, id);
      if (promotionView == null) {
        break missingId;
      }

      id = ViewIds5.propertyView;
      GoodsDetailPropertyView propertyView = ViewBindings.findChildViewById(rootView, id);
      if (propertyView == null) {
        break missingId;
      }

      id = ViewIds5.qualificationView;
      GoodsDetailQualificationView qualificationView = ViewBindings.findChildViewById(rootView, id);
      if (qualificationView == null) {
        break missingId;
      }

      id = ViewIds5.rootRelativeLayout;
      ScaleViewGroup rootRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootRelativeLayout == null) {
        break missingId;
      }

      id = ViewIds5.scrollableView;
      ConsecutiveScrollerLayout scrollableView = ViewBindings.findChildViewById(rootView, id);
      if (scrollableView == null) {
        break missingId;
      }

      id = ViewIds5.saleShopView;
      GoodsDetailSaleShopView saleShopView = ViewBindings.findChildViewById(rootView, id);
      if (saleShopView == null) {
        break missingId;
      }

      id = ViewIds5.shopView;
      GoodsDetailShopView shopView = ViewBindings.findChildViewById(rootView, id);
      if (shopView == null) {
        break missingId;
      }

      id = ViewIds5.specView;
      GoodsDetailSpecView specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = ViewIds5.stickView;
      GoodsDetailStickView stickView = ViewBindings.findChildViewById(rootView, id);
      if (stickView == null) {
        break missingId;
      }

      id = ViewIds5.activityView;
      GoodsDetailActivityView activityView = ViewBindings.findChildViewById(rootView, id);
      if (activityView == null) {
        break missingId;
      }

      // CustomBottomTipView comes from the widget dialog package rather than the goods detail
      // views, but it goes through the same presence check as every other lookup.
      id = ViewIds5.bottomViewTipView;
      CustomBottomTipView bottomViewTipView = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewTipView == null) {
        break missingId;
      }

      id = ViewIds5.titleView;
      GoodsDetailTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a ConstraintLayout; any other root type
      // fails here with a ClassCastException, even after all children were found. Arguments are
      // positional, so rootView and contentLayout, which share a type, would compile just as well
      // if swapped.
      return new GoodsActivityGoodsDetailBinding((ConstraintLayout) rootView, buyMoreView,
          activity618View, bottomView, channelTipView, contentLayout, skeletonView, expressView,
          goodsTitleGuangBView, ivClose, infoView, ivLabelIcon, liveCard, moreView, nestedScrollView,
          picView, placeholderLayout, promotionView, propertyView, qualificationView,
          rootRelativeLayout, scrollableView, saleShopView, shopView, specView, stickView,
          activityView, bottomViewTipView, titleView);
    }
    // getResourceName turns the stored id into a readable package:type/entry name, so the message
    // points at the id in the layout rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a binding whose required
    // children were all found or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
