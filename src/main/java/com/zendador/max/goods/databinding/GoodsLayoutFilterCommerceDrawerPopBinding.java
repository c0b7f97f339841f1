/*
 * Binds the commerce filter drawer layout to typed view references. inflate builds the view tree
 * from its layout resource and hands the root to bind. bind looks up each required child by id and
 * either builds the binding or throws, naming the first id it could not find. The resulting object
 * exposes the root ConstraintLayout through getRoot, along with the category, commission, price
 * and search filter items, the scroll container, two RoundButtons and the title text view.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.goods.manager.widget.filter.item.FilterItemCommissionView;
import com.zendador.max.goods.manager.widget.filter.item.FilterItemGoodsCategoryView;
import com.zendador.max.goods.manager.widget.filter.item.FilterItemPriceView;
import com.zendador.max.goods.manager.widget.filter.item.FilterItemSearchView;
import com.zendador.max.widget.button.RoundButton;

import unnamed.ViewIds;
import unnamed.ChildViewIds;

/**
 * Every field is final and set once by the constructor, and bind calls the constructor only after
 * every lookup has returned a view, so a binding built through bind never holds a null field.
 */
public final class GoodsLayoutFilterCommerceDrawerPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FilterItemGoodsCategoryView goodsCategoryView;

  @NonNull
  public final FilterItemCommissionView commissionView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FilterItemPriceView priceView;

  @NonNull
  public final FilterItemSearchView searchView;

  @NonNull
  public final RoundButton primaryButton;

  @NonNull
  public final RoundButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Receives the views that bind has already found, in the same order bind looks them up, and runs
   * no checks of its own; a direct caller must supply non-null views itself.
   */
  public GoodsLayoutFilterCommerceDrawerPopBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull FilterItemGoodsCategoryView goodsCategoryView,
      @NonNull FilterItemCommissionView commissionView, @NonNull NestedScrollView scrollView,
      @NonNull FilterItemPriceView priceView, @NonNull FilterItemSearchView searchView,
      @NonNull RoundButton primaryButton, @NonNull RoundButton secondaryButton,
      @NonNull AppCompatTextView titleView) {
    this.rootLayout = rootLayout;
    this.goodsCategoryView = goodsCategoryView;
    this.commissionView = commissionView;
    this.scrollView = scrollView;
    this.priceView = priceView;
    this.searchView = searchView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsLayoutFilterCommerceDrawerPopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout parameters are not generated from
    // any parent, and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutFilterCommerceDrawerPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies the LayoutParams type. With true,
    // inflate would return parent instead of the layout's own root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(ViewIds.goods_layout_filter_commerce_drawer_pop, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutFilterCommerceDrawerPopBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup, so when a lookup fails and the labeled block is
    // left, id still holds the id of the view that was not found.
    int id;
    // Each break leaves this block and falls through to the exception below; only a run in which
    // every lookup succeeds reaches the return.
    missingId: {
      id = ChildViewIds.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ChildViewIds.goods_category_view;
      FilterItemGoodsCategoryView goodsCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (goodsCategoryView == null) {
        break missingId;
      }

      id = ChildViewIds.commission_view;
      FilterItemCommissionView commissionView = ViewBindings.findChildViewById(rootView, id);
      if (commissionView == null) {
        break missingId;
      }

      id = ChildViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ChildViewIds.price_view;
      FilterItemPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ChildViewIds.search_view;
      FilterItemSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ChildViewIds.primary_button;
      RoundButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ChildViewIds.secondary_button;
      RoundButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ChildViewIds.drawer_title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new GoodsLayoutFilterCommerceDrawerPopBinding((ConstraintLayout) rootView, contentLayout,
          goodsCategoryView, commissionView, scrollView, priceView, searchView, primaryButton,
          secondaryButton, titleView);
    }
    // getResourceName turns the int id into its full resource name for the message. For example, a
    // missing title reports the name built from drawer_title_view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
