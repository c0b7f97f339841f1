/*
 * Wraps the goods_fragment_own_publish layout, which has the same eight required children and
 * ConstraintLayout root as GoodsFragmentGuangShopPublishBinding. The path is inflate, then bind,
 * then the constructor. bind checks the children in order and aborts on the first one it cannot
 * find. Seven publish views are kept in fields for callers to configure after the binding is
 * built.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zendador.max.goods.publish.view.GuangShopPublishBottomView;
import com.zendador.max.goods.publish.view.GuangShopPublishCarriageView;
import com.zendador.max.goods.publish.view.GuangShopPublishCategoryView;
import com.zendador.max.goods.publish.view.GuangShopPublishCertView;
import com.zendador.max.goods.publish.view.GuangShopPublishDetailView;
import com.zendador.max.goods.publish.view.GuangShopPublishGoodsTitleView;
import com.zendador.max.goods.publish.view.GuangShopPublishSpecView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsFragmentOwnPublishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GuangShopPublishBottomView bottomView;

  @NonNull
  public final GuangShopPublishCarriageView carriageView;

  @NonNull
  public final GuangShopPublishCategoryView categoryView;

  @NonNull
  public final GuangShopPublishCertView certView;

  @NonNull
  public final GuangShopPublishDetailView detailView;

  @NonNull
  public final GuangShopPublishGoodsTitleView goodsTitleView;

  @NonNull
  public final GuangShopPublishSpecView specView;

  /**
   * scrollerLayout is demanded by bind and passed in, but no field holds it, so callers cannot
   * reach it through this binding.
   */
  public GoodsFragmentOwnPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuangShopPublishBottomView bottomView,
      @NonNull GuangShopPublishCarriageView carriageView,
      @NonNull GuangShopPublishCategoryView categoryView,
      @NonNull GuangShopPublishCertView certView, @NonNull GuangShopPublishDetailView detailView,
      @NonNull GuangShopPublishGoodsTitleView goodsTitleView,
      @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull GuangShopPublishSpecView specView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.carriageView = carriageView;
    this.categoryView = categoryView;
    this.certView = certView;
    this.detailView = detailView;
    this.goodsTitleView = goodsTitleView;
    this.specView = specView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentOwnPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentOwnPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with attachToRoot false; addView below performs
    // the attachment, so attachToParent true with a null parent ends in an exception there.
    View root = inflater.inflate(LayoutIds.goods_fragment_own_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentOwnPublishBinding bind(@NonNull View rootView) {
    int id;
    // Before every lookup, id is set to the id being searched, so when a lookup returns null the
    // break leaves id pointing at that view. For example, a layout lacking goods_title_view but
    // containing the earlier five views produces an exception naming goods_title_view; later ids
    // are never checked.
    missingId: {
      id = ViewIds.bottom_view;
      GuangShopPublishBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = ViewIds.carriage_view;
      GuangShopPublishCarriageView carriageView = ViewBindings.findChildViewById(rootView, id);
      if (carriageView == null) {
        break missingId;
      }

      id = ViewIds.category_view;
      GuangShopPublishCategoryView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = ViewIds.cert_view;
      GuangShopPublishCertView certView = ViewBindings.findChildViewById(rootView, id);
      if (certView == null) {
        break missingId;
      }

      id = ViewIds.detail_view;
      GuangShopPublishDetailView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ViewIds.goods_title_view;
      GuangShopPublishGoodsTitleView goodsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleView == null) {
        break missingId;
      }

      id = ViewIds.scroller_layout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = ViewIds.spec_view;
      GuangShopPublishSpecView specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GoodsFragmentOwnPublishBinding((ConstraintLayout) rootView, bottomView,
          carriageView, categoryView, certView, detailView, goodsTitleView, scrollerLayout,
          specView);
    }
    // Turns the missing numeric id into its full resource name for the message. An id that the
    // resources do not know throws Resources.NotFoundException from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
