/*
 * Holds typed references to the views of the filter drawer layout so callers can reach them
 * without repeated id lookups. inflate builds the view tree from ViewIds.layoutFilterOwnDrawerPop,
 * attaches it to a parent only when asked, and hands the root to bind. bind looks up each required
 * child by its ViewIds5 id and calls the constructor only after every lookup has succeeded. All
 * fields are final and set once in the constructor, so a binding keeps pointing at the one view
 * tree it was built from.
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

import com.zendador.max.goods.manager.widget.filter.item.FilterItemGoodsCategoryView;
import com.zendador.max.goods.manager.widget.filter.item.FilterItemPriceView;
import com.zendador.max.goods.manager.widget.filter.item.FilterItemSearchView;
import com.zendador.max.widget.button.RoundButton;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutFilterOwnDrawerPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FilterItemGoodsCategoryView categoryView;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final FilterItemPriceView priceView;

  /**
   * Receives the view found under ViewIds5.searchView, so changes to that id in the layout show up
   * through this field.
   */
  @NonNull
  public final FilterItemSearchView helpLink;

  /**
   * Assigned from the view under ViewIds5.firstButton, while btnReset takes ViewIds5.secondButton,
   * so swapping those ids in the layout swaps the two buttons here.
   */
  @NonNull
  public final RoundButton btnConfirm;

  @NonNull
  public final RoundButton btnReset;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Expects the views already resolved by bind, passed in bind's lookup order.
   */
  public GoodsLayoutFilterOwnDrawerPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull FilterItemGoodsCategoryView goodsCategoryView,
      @NonNull NestedScrollView scrollView, @NonNull FilterItemPriceView priceView,
      @NonNull FilterItemSearchView searchView, @NonNull RoundButton firstButton,
      @NonNull RoundButton secondButton, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.categoryView = goodsCategoryView;
    this.layoutContent = scrollView;
    this.priceView = priceView;
    this.helpLink = searchView;
    this.btnConfirm = firstButton;
    this.btnReset = secondButton;
    this.tvTitle = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutFilterOwnDrawerPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutFilterOwnDrawerPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here so the parent only supplies layout params; the explicit addView
    // below attaches when asked, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(ViewIds.layoutFilterOwnDrawerPop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutFilterOwnDrawerPopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    // A successful pass returns from inside the block, so only a break reaches the lines after it,
    // with id holding the lookup that failed.
    missingId: {
      // Children are checked in a fixed order and the first missing one stops the search; for
      // example, if both the price and search views are absent, the message names only
      // ViewIds5.priceView.
      id = ViewIds5.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds5.goodsCategoryView;
      FilterItemGoodsCategoryView goodsCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (goodsCategoryView == null) {
        break missingId;
      }

      id = ViewIds5.container;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds5.priceView;
      FilterItemPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ViewIds5.searchView;
      FilterItemSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ViewIds5.firstButton;
      RoundButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds5.secondButton;
      RoundButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds5.filterTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException instead
      // of the missing-view error.
      return new GoodsLayoutFilterOwnDrawerPopBinding((ConstraintLayout) rootView, headerLayout,
          goodsCategoryView, scrollView, priceView, searchView, firstButton, secondButton,
          titleText);
    }
    // Turns the numeric id into its resource name so the exception message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
