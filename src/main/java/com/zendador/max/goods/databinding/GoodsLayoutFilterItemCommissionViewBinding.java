/*
 * Binds the commission filter item layout: a start/end pair of edit texts and three checkboxes.
 * inflate builds the layout and passes its root to bind, which looks up eight children in a fixed
 * order and throws, naming the first id it cannot find. Only after all eight are found does bind
 * call the constructor. The constructor keeps the root, both edit texts and the three checkboxes
 * on public fields.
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

public final class GoodsLayoutFilterItemCommissionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the view found under commission_start_edit_text; etEnd holds the one under
   * commission_end_edit_text.
   */
  @NonNull
  public final AppCompatEditText etStart;

  @NonNull
  public final AppCompatEditText etEnd;

  /**
   * cbLow, cbMiddle and cbHigh receive the views with ids first_check_box, second_check_box and
   * third_check_box, in that order, so swapping those ids in the layout swaps which field each box
   * lands in.
   */
  @NonNull
  public final CheckBox cbLow;

  @NonNull
  public final CheckBox cbMiddle;

  @NonNull
  public final CheckBox cbHigh;

  /**
   * Arguments arrive in bind's lookup order and are not checked here, so a direct caller must pass
   * non-null views itself.
   */
  public GoodsLayoutFilterItemCommissionViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText startEditText, @NonNull AppCompatEditText endEditText,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox,
      @NonNull CheckBox thirdCheckBox, @NonNull AppCompatTextView titleView) {
    this.rootLayout = rootLayout;
    this.etStart = startEditText;
    this.etEnd = endEditText;
    this.cbLow = firstCheckBox;
    this.cbMiddle = secondCheckBox;
    this.cbHigh = thirdCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsLayoutFilterItemCommissionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutFilterItemCommissionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root; attaching happens on
    // the next lines.
    View root = inflater.inflate(ViewIds.goods_layout_filter_item_commission_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutFilterItemCommissionViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = ChildViewIds.commission_start_edit_text;
      AppCompatEditText startEditText = ViewBindings.findChildViewById(rootView, id);
      if (startEditText == null) {
        break missingId;
      }

      id = ChildViewIds.commission_end_edit_text;
      AppCompatEditText endEditText = ViewBindings.findChildViewById(rootView, id);
      if (endEditText == null) {
        break missingId;
      }

      id = ChildViewIds.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // The second LinearLayout is found under range_layout; the same id name is used by the price
      // and sell item layouts, which causes no clash because each lookup searches only this
      // rootView.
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

      // title_view must exist for bind to succeed.
      id = ChildViewIds.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new GoodsLayoutFilterItemCommissionViewBinding((ConstraintLayout) rootView, startEditText,
          endEditText, firstLayout, secondLayout, firstCheckBox, secondCheckBox, thirdCheckBox,
          titleView);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
