/*
 * Binds the goods_item_classify_check layout to typed fields: a ConstraintLayout root with a check
 * box and a text view. Inflation always goes through bind, which resolves check_box before
 * classify_text and throws on the first one that is absent. classify_text is the same id that the
 * classify item binding uses for its text.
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

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemClassifyCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView textView;

  public GoodsItemClassifyCheckBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView textView) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodsItemClassifyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemClassifyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be generated from it. Attaching is
    // deferred so that the returned view is the layout root, not the parent.
    View root = inflater.inflate(ViewIds.goods_item_classify_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemClassifyCheckBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing child. For example, if
    // check_box resolves but classify_text does not, the exception reports classify_text.
    int id;
    // Leaving this block means the child with the current id is missing.
    missingId: {
      id = ViewIds5.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds5.classify_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new GoodsItemClassifyCheckBinding((ConstraintLayout) rootView, checkBox, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
