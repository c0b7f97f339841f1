/*
 * Holds the views of the goods_item_promote_history_single layout: dividers, a cover image, title
 * and status texts, two end-ellipsizing texts and a line-spacing description. inflate creates the
 * tree, and bind resolves twelve child ids in a fixed order, adds the root again as
 * detailViewGroup, and passes fourteen views by position to the constructor. Most fields are named
 * differently from the ids they come from, so the mapping from id to field has to be traced
 * through the parameter list.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.KeepLastEllipsizeTextView;
import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemPromoteHistorySingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineSpaceTextView descText;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final KeepLastEllipsizeTextView goodsTitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final YzImgView iconImage;

  @NonNull
  public final KeepLastEllipsizeTextView detailText;

  @NonNull
  public final TextView statusText;

  /**
   * Parameter names follow bind's local variables, not the ids or the fields. divider (big_divider
   * id) becomes headerDivider, promoteImage (cover) becomes iconImage, and divider2 (divider id)
   * becomes footerDivider. priceText (title_text) becomes titleText, nameText goodsTitleText,
   * promoteText detailText, and promoteText2 (price_text) statusText.
   */
  public GoodsItemPromoteHistorySingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bigDivider, @NonNull ConstraintLayout detailView,
      @NonNull View divider, @NonNull ConstraintLayout detailViewGroup,
      @NonNull YzImgView promoteImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView timeText, @NonNull View divider2,
      @NonNull AppCompatTextView priceText, @NonNull KeepLastEllipsizeTextView nameText,
      @NonNull KeepLastEllipsizeTextView promoteText,
      @NonNull TextView promoteText2,
      @NonNull LineSpaceTextView descText) {
    this.rootView = rootView;
    // headerDivider is the view found under big_divider, which bind looks up third.
    this.headerDivider = divider;
    this.iconImage = promoteImage;
    this.footerDivider = divider2;
    // titleText receives the priceText parameter, which bind fills from the title_text id, so this
    // field is the title_text view.
    this.titleText = priceText;
    this.goodsTitleText = nameText;
    this.detailText = promoteText;
    // statusText is the price_text child, typed only as TextView.
    this.statusText = promoteText2;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemPromoteHistorySingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPromoteHistorySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(ViewIds.goods_item_promote_history_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPromoteHistorySingleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Twelve ids are resolved in order from top_divider to desc_text, and the first absent one is
    // left in id. For example, a layout missing date_text reports date_text and never checks
    // divider or any later id.
    missingId: {
      id = ViewIds5.top_divider;
      View bigDivider = ViewBindings.findChildViewById(rootView, id);
      if (bigDivider == null) {
        break missingId;
      }

      id = ViewIds5.detail_view;
      ConstraintLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ViewIds5.big_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup here: detailViewGroup is the root itself, cast to ConstraintLayout. A root of
      // another type therefore throws ClassCastException at this step, before the remaining
      // lookups.
      ConstraintLayout detailViewGroup = (ConstraintLayout) rootView;

      id = ViewIds5.cover;
      YzImgView promoteImage = ViewBindings.findChildViewById(rootView, id);
      if (promoteImage == null) {
        break missingId;
      }

      // The subtitle_text view goes into a local named titleText. The titleText field ends up
      // holding the title_text view instead.
      id = ViewIds5.subtitle_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds5.date_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds5.divider;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds5.title_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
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
      // price_text is looked up as a plain TextView and ends up as statusText.
      TextView promoteText2 = ViewBindings.findChildViewById(rootView, id);
      if (promoteText2 == null) {
        break missingId;
      }

      id = ViewIds5.desc_text;
      LineSpaceTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. bigDivider, divider and
      // divider2 are all plain View, so swapping them would compile and bind the wrong divider.
      return new GoodsItemPromoteHistorySingleBinding((ConstraintLayout) rootView, bigDivider,
          detailView, divider, detailViewGroup, promoteImage, titleText, timeText, divider2,
          priceText, nameText, promoteText, promoteText2, descText);
    }
    // id here is the first absent child, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
