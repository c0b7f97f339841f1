/*
 * Binds views that are inflated into a caller-supplied parent rather than into a standalone tree,
 * exposing a RecyclerView and a ConsecutiveScrollerLayout. inflate adds the layout's views
 * directly under parent and then runs bind on parent itself, so parent becomes the binding's root.
 * bind requires five IDs to resolve in a fixed order (divider, space, recycler, scroller, title)
 * and throws on the first one that is absent.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

public final class PayLayoutGoodsMoreBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  public PayLayoutGoodsMoreBinding(@NonNull View rootView, @NonNull View dividerView,
      @NonNull View spaceView, @NonNull RecyclerView recyclerView,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull AppCompatTextView moreTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollerLayout = scrollerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayLayoutGoodsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument overload attaches the inflated views to parent.
    // That is why bind is then given parent, where the views are found as descendants.
    inflater.inflate(SecondaryResIds.pay_layout_goods_more, parent);
    return bind(parent);
  }

  @NonNull
  public static PayLayoutGoodsMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = IdRes2.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = IdRes2.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = IdRes2.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes2.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = IdRes2.moreTitle;
      AppCompatTextView moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      // The rootView passed here is whatever view bind was given, so after inflate it is the
      // caller's parent, not a view created from the layout.
      return new PayLayoutGoodsMoreBinding(rootView, dividerView, spaceView, recyclerView,
          scrollerLayout, moreTitle);
    }
    // id holds whichever lookup failed first. For example, if recyclerView resolves but
    // scrollerLayout does not, the exception names the scrollerLayout resource and moreTitle is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
