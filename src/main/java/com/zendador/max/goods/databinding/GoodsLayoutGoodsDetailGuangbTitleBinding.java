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

/**
 * Binds the title block's four text views. The inner layout is required but not kept.
 */
public final class GoodsLayoutGoodsDetailGuangbTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  /**
   * rootLayout is checked by bind but not stored. Its children are reachable through the four text
   * fields.
   */
  public GoodsLayoutGoodsDetailGuangbTitleBinding(@NonNull View rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatTextView fourthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates into parent, which becomes the binding root. parent must be non-null.
   */
  @NonNull
  public static GoodsLayoutGoodsDetailGuangbTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.goods_layout_goods_detail_guangb_title, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsLayoutGoodsDetailGuangbTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The inner layout is checked first, so if it is absent the error names it before any of its
      // texts.
      id = ViewIds.guangb_title_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = ViewIds.guangb_title_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.guangb_title_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.guangb_title_third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.guangb_title_fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      return new GoodsLayoutGoodsDetailGuangbTitleBinding((View) rootView, rootLayout, firstText,
          secondText, thirdText, fourthText);
    }
    // getResourceName needs the ID to exist in the resources. Here it always does, because id
    // comes from ViewIds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
