/*
 * Wraps the goods_item_filter_goods_category layout, whose single view is a CheckBox, so
 * rootCheckBox and checkBox refer to the same object.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.ViewIds;

public final class GoodsItemFilterGoodsCategoryBinding implements ViewBinding {
  @NonNull
  public final CheckBox rootCheckBox;

  @NonNull
  public final CheckBox checkBox;

  public GoodsItemFilterGoodsCategoryBinding(@NonNull CheckBox rootCheckBox,
      @NonNull CheckBox checkBox) {
    this.rootCheckBox = rootCheckBox;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootCheckBox;
  }

  @NonNull
  public static GoodsItemFilterGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemFilterGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the returned view is the CheckBox itself.
    // Attaching, if asked, happens afterwards.
    View root = inflater.inflate(ViewIds.goods_item_filter_goods_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemFilterGoodsCategoryBinding bind(@NonNull View rootView) {
    // bind does no id lookups, so this is the only guard against a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a CheckBox, and it also
    // accepts any CheckBox subclass.
    CheckBox checkBox = (CheckBox) rootView;
    return new GoodsItemFilterGoodsCategoryBinding((CheckBox) rootView, checkBox);
  }
}
