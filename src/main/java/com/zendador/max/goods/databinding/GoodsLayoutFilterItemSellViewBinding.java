/*
 * Binds the sales filter item layout. inflate builds the layout and passes the root to bind. bind
 * requires the start and end edit texts, the range row and the title among its children, and
 * throws, naming the first missing id. The binding exposes only the root ConstraintLayout through
 * rootLayout and getRoot.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ChildViewIds;

public final class GoodsLayoutFilterItemSellViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Arguments arrive in bind's lookup order; only rootLayout is assigned to a field.
   */
  public GoodsLayoutFilterItemSellViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText startEditText, @NonNull AppCompatEditText endEditText,
      @NonNull LinearLayout rangeLayout, @NonNull AppCompatTextView titleView) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsLayoutFilterItemSellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutFilterItemSellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; parent only supplies layout
    // params.
    View root = inflater.inflate(ViewIds.goods_layout_filter_item_sell_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutFilterItemSellViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in the order sell_start_edit_text, sell_end_edit_text, range_layout,
      // title_view; with several views missing, the first in this order is reported.
      id = ChildViewIds.sell_start_edit_text;
      AppCompatEditText startEditText = ViewBindings.findChildViewById(rootView, id);
      if (startEditText == null) {
        break missingId;
      }

      id = ChildViewIds.sell_end_edit_text;
      AppCompatEditText endEditText = ViewBindings.findChildViewById(rootView, id);
      if (endEditText == null) {
        break missingId;
      }

      id = ChildViewIds.range_layout;
      LinearLayout rangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeLayout == null) {
        break missingId;
      }

      id = ChildViewIds.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout.
      return new GoodsLayoutFilterItemSellViewBinding((ConstraintLayout) rootView, startEditText,
          endEditText, rangeLayout, titleView);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
