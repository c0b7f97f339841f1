/*
 * Binds the off-shelf bar for batch management in the commerce variant: a ConstraintLayout root
 * with an action text and two off-shelf text views. Both inflate paths end in bind. bind looks the
 * three texts up in order and throws on the first one that is absent, so callers receive either a
 * fully populated binding or an exception naming the missing view.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutBarBatchManageOffShelfCommerceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commerceActionText;

  @NonNull
  public final AppCompatTextView offShelfText;

  @NonNull
  public final AppCompatTextView offShelfSubText;

  public GoodsLayoutBarBatchManageOffShelfCommerceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commerceActionText, @NonNull AppCompatTextView offShelfText,
      @NonNull AppCompatTextView offShelfSubText) {
    this.rootView = rootView;
    this.commerceActionText = commerceActionText;
    this.offShelfText = offShelfText;
    this.offShelfSubText = offShelfSubText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutBarBatchManageOffShelfCommerceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayoutBarBatchManageOffShelfCommerceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Adding the view is
    // handled by the attachToParent check, which avoids adding it twice.
    View root = inflater.inflate(ViewIds.goods_layout_bar_batch_manage_off_shelf_commerce, parent,
        false);
    // Requires a non-null parent when attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutBarBatchManageOffShelfCommerceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup assigns id first, so the throw after the block reports exactly the view that
    // stopped the chain. For example, a missing off_shelf_text is reported even if
    // off_shelf_sub_text is also absent.
    missingId: {
      id = ViewIds5.commerce_action_text;
      AppCompatTextView commerceActionText = ViewBindings.findChildViewById(rootView, id);
      if (commerceActionText == null) {
        break missingId;
      }

      id = ViewIds5.off_shelf_text;
      AppCompatTextView offShelfText = ViewBindings.findChildViewById(rootView, id);
      if (offShelfText == null) {
        break missingId;
      }

      id = ViewIds5.off_shelf_sub_text;
      AppCompatTextView offShelfSubText = ViewBindings.findChildViewById(rootView, id);
      if (offShelfSubText == null) {
        break missingId;
      }

      // Reached only after all three texts were found. The cast requires the layout root to be a
      // ConstraintLayout.
      return new GoodsLayoutBarBatchManageOffShelfCommerceBinding((ConstraintLayout) rootView,
          commerceActionText, offShelfText, offShelfSubText);
    }
    // The numeric id is translated to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
