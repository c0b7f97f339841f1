/*
 * Binds a layout whose root ConstraintLayout contains a Barrier, a check box and a label.
 * inflateWithParent inflates the layout and may attach it, then hands it to bind. bind looks up
 * those three descendants by id, builds the binding from them, or throws a NullPointerException
 * naming the first one that is absent. inflate uses the same path with no parent.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsItemGoodsDetailTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * The barrier argument is part of the signature, so a direct caller must pass one, in the same
   * order bind uses.
   */
  public GoodsItemGoodsDetailTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGoodsDetailTagBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.goods_item_goods_detail_tag, parent, false);
    // If attachToParent is true, parent must not be null. The view is attached before bind, so it
    // stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGoodsDetailTagBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // bind fails if the Barrier is absent, just as it does for the two views the binding
      // exposes.
      id = ViewIds5.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds5.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds5.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GoodsItemGoodsDetailTagBinding((ConstraintLayout) rootView, barrier, checkBox,
          labelText);
    }
    // For example, if barrier and checkBox are found but labelText is not, id holds
    // ViewIds5.labelText, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoodsItemGoodsDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
