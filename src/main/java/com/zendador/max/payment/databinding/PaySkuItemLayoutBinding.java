/*
 * Binds the pay_sku_item_layout layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. bind requires a flexbox tags container, a divider view and a label text,
 * searched in that order. The binding keeps the root, the tags container and the label.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

public final class PaySkuItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final TextView labelText;

  public PaySkuItemLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull FlexboxLayout tagsLayout, @NonNull View dividerView, @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.tagsLayout = tagsLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PaySkuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySkuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. The manual addView that follows needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(SecondaryResIds.pay_sku_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySkuItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both the tags layout and the divider are absent, only tagsLayoutId is reported, because
      // the first break ends the search.
      id = IdRes2.tagsLayoutId;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = IdRes2.dividerViewId;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = IdRes2.labelTextId;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a layout whose root is another type throws
      // ClassCastException here.
      return new PaySkuItemLayoutBinding((LinearLayout) rootView, tagsLayout, dividerView,
          labelText);
    }
    // getResourceName gives the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
