/*
 * Wraps the goods_fragment_guang_shop_publish layout, a ConstraintLayout root holding seven
 * GuangShopPublish views and a ConsecutiveScrollerLayout. Callers get an instance through inflate,
 * which inflates and then delegates to bind, or through bind on an existing view. bind resolves
 * all eight children by id one after another and stops at the first gap, throwing an exception
 * that names that id. Only a fully resolved set reaches the constructor, which is why every field
 * can be marked non-null.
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

public final class GoodsFragmentGuangShopPublishBinding implements ViewBinding {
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
   * The scroller layout is a required argument that bind must find, yet it is not stored.
   * Afterwards only the root and the seven publish views are exposed.
   */
  public GoodsFragmentGuangShopPublishBinding(@NonNull ConstraintLayout rootView,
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
  public static GoodsFragmentGuangShopPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentGuangShopPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // layout params, and attaching happens in the next step, so attachToParent set to true with a
    // null parent fails at addView.
    View root = inflater.inflate(LayoutIds.goods_fragment_guang_shop_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentGuangShopPublishBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this block leaves id
    // naming the view that was not found. The lookup order therefore decides which id is reported
    // when several are absent; with both cert_view and spec_view missing, cert_view is the one
    // named.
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

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException at this point.
      return new GoodsFragmentGuangShopPublishBinding((ConstraintLayout) rootView, bottomView,
          carriageView, categoryView, certView, detailView, goodsTitleView, scrollerLayout,
          specView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id is unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
