/*
 * Binds the title section's four text views, inflating its layout into a caller-supplied parent
 * that then serves as the root. bind requires a ConstraintLayout under guangb_title_layout and
 * then the four text views, checked in that order, and throws naming the first id it cannot find.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class GoodsLayoutGoodsDetailGuangbTitleBinding implements ViewBinding {
  /**
   * This is the parent given to inflate or the view given to bind, so getRoot returns a view the
   * caller already holds.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvLimitDesc;

  public GoodsLayoutGoodsDetailGuangbTitleBinding(@NonNull View rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvLimitDesc) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTag = tvTag;
    this.tvLimitDesc = tvLimitDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsDetailGuangbTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the inflated views need somewhere to attach
    // and parent is the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.goods_layout_goods_detail_guangb_title, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailGuangbTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.guangb_title_layout;
      // The container is looked up like the text views, so a layout without it fails binding even
      // if all four text views exist.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = ViewIds.guangb_title_first_text;
      // tvPrice is whatever view carries guangb_title_first_text; the same pattern maps the
      // second, third and fourth text ids to tvTitle, tvTag and tvLimitDesc.
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.guangb_title_second_text;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.guangb_title_third_text;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = ViewIds.guangb_title_fourth_text;
      AppCompatTextView tvLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDesc == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailGuangbTitleBinding(rootView, rootLayout, tvPrice,
          tvTitle, tvTag, tvLimitDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
