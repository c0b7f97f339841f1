/*
 * Holds the views of the goods_item_promote_history_multi layout: two dividers, a horizontal list,
 * title and time texts, two end-ellipsizing texts, a price text and a line-spacing description.
 * The inflate overloads produce the root and pass it to bind, which resolves nine child ids in
 * order and passes them by position to the constructor. Several of them are stored under field
 * names that differ from their ids. A missing child stops binding and raises an exception naming
 * that id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.recycleview.RecyclerViewHorizontal;
import com.zendador.max.widget.text.KeepLastEllipsizeTextView;
import com.zendador.max.widget.text.LineSpaceTextView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemPromoteHistoryMultiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final LineSpaceTextView descText;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final RecyclerViewHorizontal historyList;

  @NonNull
  public final KeepLastEllipsizeTextView nameText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final KeepLastEllipsizeTextView detailText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters arrive in bind's lookup order. Neighbouring parameters often share a type, such as
   * titleText and timeText, or nameText and promoteText, so a swapped argument compiles and
   * silently binds the wrong view.
   */
  public GoodsItemPromoteHistoryMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bigDivider, @NonNull RecyclerViewHorizontal list, @NonNull View divider,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView timeText,
      @NonNull KeepLastEllipsizeTextView nameText,
      @NonNull KeepLastEllipsizeTextView promoteText, @NonNull AppCompatTextView priceText,
      @NonNull LineSpaceTextView descText) {
    this.rootView = rootView;
    // footerDivider is the view found under big_divider.
    this.footerDivider = bigDivider;
    // historyList is the child found under the list id.
    this.historyList = list;
    // headerDivider is the view found under the divider id, which is looked up after the list.
    this.headerDivider = divider;
    this.titleText = titleText;
    this.timeText = timeText;
    this.nameText = nameText;
    // detailText is the view found under promote_text.
    this.detailText = promoteText;
    this.priceText = priceText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemPromoteHistoryMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPromoteHistoryMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(ViewIds.goods_item_promote_history_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPromoteHistoryMultiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run big_divider, list, divider, title_text, time_text, name_text, promote_text,
    // price_text, desc_text. A layout missing both divider and desc_text reports divider, the
    // earlier of the two.
    missingId: {
      id = ViewIds5.big_divider;
      View bigDivider = ViewBindings.findChildViewById(rootView, id);
      if (bigDivider == null) {
        break missingId;
      }

      id = ViewIds5.list;
      // The result is cast to RecyclerViewHorizontal on assignment, so a list child of another
      // view type throws ClassCastException rather than the missing-view message.
      RecyclerViewHorizontal list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds5.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds5.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds5.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds5.name_text;
      KeepLastEllipsizeTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds5.promote_text;
      KeepLastEllipsizeTextView promoteText = ViewBindings.findChildViewById(rootView, id);
      if (promoteText == null) {
        break missingId;
      }

      id = ViewIds5.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds5.desc_text;
      LineSpaceTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new GoodsItemPromoteHistoryMultiBinding((ConstraintLayout) rootView, bigDivider, list,
          divider, titleText, timeText, nameText, promoteText, priceText, descText);
    }
    // getResourceName resolves the id that broke the block into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
