/*
 * Holds typed references to the views of the goods_item_grass_history_multi layout: a horizontal
 * list plus title, date, count and description texts. The inflate overloads inflate the layout
 * without attaching it, add it to the parent when asked, and delegate to bind. bind looks the five
 * children up in a fixed order and stops at the first absent one, throwing a NullPointerException
 * that carries that view's resource name. Only when all five are found does it cast the root to
 * ConstraintLayout and call the constructor.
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
import com.zendador.max.widget.text.LineSpaceTextView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsItemGrassHistoryMultiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id history_list, and it must be a RecyclerViewHorizontal.
   */
  @NonNull
  public final RecyclerViewHorizontal historyList;

  /**
   * Bound from id history_title_text rather than title_text, so the field name and the id differ.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Bound from description_text; the lookup searches only under this binding's root, so another
   * layout using the same id name does not interfere.
   */
  @NonNull
  public final LineSpaceTextView descriptionText;

  public GoodsItemGrassHistoryMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewHorizontal historyList, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView countText,
      @NonNull LineSpaceTextView descriptionText) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.titleText = titleText;
    this.dateText = dateText;
    this.countText = countText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGrassHistoryMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.goods_item_grass_history_multi, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGrassHistoryMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGrassHistoryMultiBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to the failing view; for example, a missing
    // date_text exits after two lookups have succeeded, and the message names date_text.
    missingId: {
      id = ViewIds.history_list;
      RecyclerViewHorizontal historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = ViewIds.history_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.description_text;
      LineSpaceTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // after all five lookups succeed.
      return new GoodsItemGrassHistoryMultiBinding((ConstraintLayout) rootView, historyList,
          titleText, dateText, countText, descriptionText);
    }
    // getResourceName converts the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
