/*
 * Gives typed access to the buy-more rules popup layout. inflate builds the tree from
 * goods_popup_buy_more_rules and passes it to bind. bind requires nine child views by id,
 * including four rule texts, before it constructs the object. The binding exposes the root, the
 * header divider and the close icon as fields. A layout lacking any required id makes bind throw
 * rather than return a partly filled binding.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsPopupBuyMoreRulesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerHeader;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Keeps the root, header divider and close icon; bind calls it only after all nine lookups
   * succeed.
   */
  public GoodsPopupBuyMoreRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerTop, @NonNull View dividerHeader,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView ruleFirstText,
      @NonNull AppCompatTextView ruleSecondText, @NonNull AppCompatTextView ruleThirdText,
      @NonNull AppCompatTextView ruleFourthText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.dividerHeader = dividerHeader;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is used only for layout params during inflation. When attachToParent is true it must be
   * non-null, since the root is then added to it with addView.
   */
  @NonNull
  public static GoodsPopupBuyMoreRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(ViewIds.goods_popup_buy_more_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPopupBuyMoreRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Checks ids in a fixed order: content_layout, divider_top, divider_header, close_icon, the four
   * rule texts, then title_text. The earliest absent id in this order is the one reported.
   */
  @NonNull
  public static GoodsPopupBuyMoreRulesBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds5.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds5.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds5.divider_header;
      View dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = ViewIds5.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds5.rule_first_text;
      AppCompatTextView ruleFirstText = ViewBindings.findChildViewById(rootView, id);
      if (ruleFirstText == null) {
        break missingId;
      }

      id = ViewIds5.rule_second_text;
      AppCompatTextView ruleSecondText = ViewBindings.findChildViewById(rootView, id);
      if (ruleSecondText == null) {
        break missingId;
      }

      id = ViewIds5.rule_third_text;
      AppCompatTextView ruleThirdText = ViewBindings.findChildViewById(rootView, id);
      if (ruleThirdText == null) {
        break missingId;
      }

      id = ViewIds5.rule_fourth_text;
      AppCompatTextView ruleFourthText = ViewBindings.findChildViewById(rootView, id);
      if (ruleFourthText == null) {
        break missingId;
      }

      id = ViewIds5.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all nine lookups have passed.
      return new GoodsPopupBuyMoreRulesBinding((ConstraintLayout) rootView, contentLayout, dividerTop,
          dividerHeader, closeIcon, ruleFirstText, ruleSecondText, ruleThirdText, ruleFourthText, titleText);
    }
    // Example: a layout holding every view except rule_third_text arrives here with id set to
    // rule_third_text, so that resource name ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
