/*
 * Binds the price filter item layout: min and max price edit texts, two LinearLayout rows and
 * three checkboxes under a title. inflate builds the layout and passes the root to bind. bind
 * looks up all eight children in order and throws, naming the first id not found. The binding
 * keeps the root, both price fields and the three checkboxes on public final fields.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class GoodsLayoutFilterItemPriceViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the view found under min_price_edit_text; maxPriceEditText holds the one under
   * max_price_edit_text.
   */
  @NonNull
  public final AppCompatEditText minPriceEditText;

  @NonNull
  public final AppCompatEditText maxPriceEditText;

  /**
   * The three checkbox fields map one-to-one to first_check_box, second_check_box and
   * third_check_box.
   */
  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckBox thirdCheckBox;

  /**
   * Arguments follow bind's lookup order and are not validated here, so a direct caller must
   * supply non-null views.
   */
  public GoodsLayoutFilterItemPriceViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText minPriceEditText, @NonNull AppCompatEditText maxPriceEditText,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox,
      @NonNull CheckBox thirdCheckBox, @NonNull AppCompatTextView titleView) {
    this.rootLayout = rootLayout;
    this.minPriceEditText = minPriceEditText;
    this.maxPriceEditText = maxPriceEditText;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsLayoutFilterItemPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutFilterItemPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, which bind
    // needs for its lookups and cast.
    View root = inflater.inflate(ViewIds.goods_layout_filter_item_price_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutFilterItemPriceViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = ChildViewIds.min_price_edit_text;
      AppCompatEditText minPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (minPriceEditText == null) {
        break missingId;
      }

      id = ChildViewIds.max_price_edit_text;
      AppCompatEditText maxPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceEditText == null) {
        break missingId;
      }

      // first_layout and range_layout are the same id names the commission layout uses; lookups
      // are limited to this rootView, so the two layouts do not interfere.
      id = ChildViewIds.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ChildViewIds.range_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ChildViewIds.first_check_box;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = ChildViewIds.second_check_box;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = ChildViewIds.third_check_box;
      CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      // title_view must also be present even though it is not stored on a field.
      id = ChildViewIds.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires a ConstraintLayout root.
      return new GoodsLayoutFilterItemPriceViewBinding((ConstraintLayout) rootView, minPriceEditText,
          maxPriceEditText, firstLayout, secondLayout, firstCheckBox, secondCheckBox,
          thirdCheckBox, titleView);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
