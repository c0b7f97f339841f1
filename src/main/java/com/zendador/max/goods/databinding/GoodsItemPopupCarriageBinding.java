/*
 * Inflates or binds the goods_item_popup_carriage layout and keeps its root ConstraintLayout, a
 * check box, a line-spacing text view and a plain text view in final fields. Both inflate
 * overloads end in bind, so every instance is built by the same id lookup, and bind throws if any
 * of the three children is absent.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.LineSpaceTextView;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemPopupCarriageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final LineSpaceTextView lineSpaceText;

  @NonNull
  public final AppCompatTextView textView;

  public GoodsItemPopupCarriageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull LineSpaceTextView lineSpaceText,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.lineSpaceText = lineSpaceText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemPopupCarriageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemPopupCarriageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent without
    // attaching; the addView below does the attaching. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(ViewIds.goods_item_popup_carriage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemPopupCarriageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The id is stored before each search, so a break leaves it naming exactly the view that was
    // not found. For example, with check_box present and line_space_text absent, the message names
    // line_space_text and text_view is never searched.
    missingId: {
      id = ViewIds5.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds5.line_space_text;
      LineSpaceTextView lineSpaceText = ViewBindings.findChildViewById(rootView, id);
      if (lineSpaceText == null) {
        break missingId;
      }

      id = ViewIds5.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new GoodsItemPopupCarriageBinding((ConstraintLayout) rootView, checkBox, lineSpaceText,
          textView);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
