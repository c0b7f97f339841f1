/*
 * Binds the views of a layout that is inflated straight into a caller-supplied parent. inflate
 * adds the layout's children to that parent and then hands the parent itself to bind. bind finds
 * six required child views by id in a fixed order and stops at the first missing one, turning its
 * id into a resource name for the exception message. It wraps four of those views in an immutable
 * holder whose root is the view bind received.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zendador.max.widget.filterbar.FilterBarView;

import java.util.Objects;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGoodsDetailMoreBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FilterBarView filterBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Receives all six looked-up views, but only filterBar, recyclerView, scrollerLayout and
   * textView are kept; view and view_divider are checked for presence by bind and then dropped.
   */
  public GoodsLayoutGoodsDetailMoreBinding(@NonNull View rootView, @NonNull View view,
      @NonNull View view_divider, @NonNull FilterBarView filterBar,
      @NonNull RecyclerView recyclerView, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.recyclerView = recyclerView;
    this.scrollerLayout = scrollerLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the new children to parent, which is
    // why parent, not the inflated result, is passed to bind.
    inflater.inflate(ViewIds.goodsLayoutGoodsDetailMore, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was not found, e.g. moreFilterBar if the two earlier views exist but the filter bar does
    // not.
    missingId: {
      id = ViewIds5.moreView;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds5.moreDivider;
      View view_divider = ViewBindings.findChildViewById(rootView, id);
      if (view_divider == null) {
        break missingId;
      }

      id = ViewIds5.moreFilterBar;
      FilterBarView filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = ViewIds5.moreRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds5.moreScrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = ViewIds5.moreText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailMoreBinding(rootView, view, view_divider, filterBar,
          recyclerView, scrollerLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
